package app.layout.organic;

import app.layout.organic.grid.NodeGrid;

import java.util.Iterator;

/**
 * Refills the node grid of a {@link NodeGridFeature} from all node states.
 */
class GridUpdater implements LayoutHook {
  private final NodeGridFeature feature;

  GridUpdater(NodeGridFeature feature) {
    this.feature = feature;
  }

  @Override
  public void apply(LayoutContext context, OrganicGraph graph) {
    NodeGrid grid = NodeGridFeature.getNodeGrid(feature);
    grid.clear();
    for (Iterator it = graph.getNodeStates().iterator(); it.hasNext(); ) {
      grid.add((NodeState) it.next());
    }
  }
}
