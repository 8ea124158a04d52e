package app.layout.organic;

/**
 * Detaches the grid metrics of a {@link NodeGridFeature} from the graph and removes
 * the node grid data provider.
 */
class GridDataRemover implements LayoutHook {
  private final NodeGridFeature feature;

  GridDataRemover(NodeGridFeature feature) {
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
