package app.layout.organic;

import java.util.Iterator;

/**
 * Marks frozen every node, not yet frozen or finished, whose temperature fell under 0.01.
 */
class CoolDownPostStep implements LayoutHook {
  @Override
  public void apply(LayoutContext context, OrganicGraph graph) {
    for (Iterator it = graph.getNodeStates().iterator(); it.hasNext(); ) {
      OrganicNodeState node = (OrganicNodeState) it.next();
      if (!OrganicSettingsFeature.isFixedNode(node) && node.getTemperature() < 0.01D) {
        node.markFrozen();
      }
    }
  }
}
