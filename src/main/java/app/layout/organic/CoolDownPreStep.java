package app.layout.organic;

import java.util.Iterator;

/**
 * Multiplies the temperature of every node that is not pinned by the factor of a
 * {@link CoolDownFeature}.
 */
class CoolDownPreStep implements LayoutHook {
  private final CoolDownFeature feature;

  CoolDownPreStep(CoolDownFeature feature) {
    this.feature = feature;
  }

  @Override
  public void apply(LayoutContext context, OrganicGraph graph) {
    double factor = CoolDownFeature.factorOf(feature);
    for (Iterator it = graph.getNodeStates().iterator(); it.hasNext(); ) {
      OrganicNodeState node = (OrganicNodeState) it.next();
      if (!OrganicSettingsFeature.isPinned(node)) {
        node.setTemperature(node.getTemperature() * factor);
      }
    }
  }
}
