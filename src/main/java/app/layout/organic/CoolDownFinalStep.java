package app.layout.organic;

import java.util.Iterator;

/**
 * Marks finished every frozen node. With a factor of 1 or more nothing cooled, and it does nothing.
 */
class CoolDownFinalStep implements LayoutHook {
  private final CoolDownFeature feature;

  CoolDownFinalStep(CoolDownFeature feature) {
    this.feature = feature;
  }

  @Override
  public void apply(LayoutContext context, OrganicGraph graph) {
    if (CoolDownFeature.factorOf(feature) >= 1.0D) {
      return;
    }
    for (Iterator it = graph.getNodeStates().iterator(); it.hasNext(); ) {
      OrganicNodeState node = (OrganicNodeState) it.next();
      if (node.isFrozen()) {
        node.markFinished();
      }
    }
  }
}
