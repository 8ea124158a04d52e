package app.layout.organic;

import app.layout.LayoutGraph;
import app.layout.organic.grid.GridMetrics;
import app.layout.organic.grid.NodeGrid;

/**
 * Makes the node grid and its metrics of a {@link NodeGridFeature} and hands them to the graph.
 */
class GridInitializer implements LayoutHook {
  private final NodeGridFeature feature;

  GridInitializer(NodeGridFeature feature) {
    this.feature = feature;
  }

  @Override
  public void apply(LayoutContext context, OrganicGraph graph) {
    NodeGrid grid = NodeGridFeature.setNodeGrid(feature, new NodeGrid(NodeGridFeature.getCellSize(feature)));
    GridMetrics metrics = NodeGridFeature.setGridMetrics(feature, new GridMetrics(grid));
    LayoutGraph layoutGraph = graph.getGraph();
    layoutGraph.addDataProvider(NodeGridFeature.NODE_GRID_KEY, grid);
    layoutGraph.attach(metrics);
  }
}
