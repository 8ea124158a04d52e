package app.layout.organic;

/**
 * Hands the grid metrics of a {@link NodeGridFeature} to the graph and removes
 * the node grid data provider.
 */
class GridDataInitializer implements LayoutHook {
  private final NodeGridFeature feature;

  GridDataInitializer(NodeGridFeature feature) {
    this.feature = feature;
  }

  @Override
  public void apply(LayoutContext context, OrganicGraph graph) {
    // This is registered as a finalizer. Once it runs, the metrics are detached and the grid
    // provider key is removed from the graph.
    graph.getGraph().detach(NodeGridFeature.getGridMetrics(feature));
    graph.getGraph().removeDataProvider(NodeGridFeature.NODE_GRID_KEY);
  }
}
