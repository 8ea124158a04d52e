package app.layout.organic;

import app.graph.DataProvider;
import app.layout.LayoutGraph;
import app.layout.organic.grid.GridMetrics;
import app.layout.organic.grid.NodeGrid;
import app.table.BitMixer;

/**
 * Registers the steps that maintain a node grid during the layout.
 *
 * @see NodeGrid
 */
public class NodeGridFeature extends LayoutFeature {
	/**
	 * The data provider key under which the node grid is stored.
	 *
	 * @see NodeGrid
	 */
	public static final Object NODE_GRID_KEY = "NodeGridFeature.DP_KEY_NODE_GRID";
	private int cellSize;
	private NodeGrid nodeGrid;
	private GridMetrics gridMetrics;
        private static final long key = BitMixer.create(-4312096692912607055L, 7118270847924653760L, null).derive(117910121684712L);

	public NodeGridFeature() {
		// The default cell size is 300.
		this(300);
	}

	/**
	 * Creates the feature with the given cell size.
	 *
	 * @param cellSize the size of each cell
	 */
	public NodeGridFeature(int cellSize) {
		this.cellSize = cellSize;
	}

	/**
	 * Registers the grid creation, grid update and grid data steps.
	 *
	 * @param settings the configuration the steps are added to
	 * @see GridDataRemover
	 * @see LayoutConfiguration
	 */
        @Override
	public void addSteps(LayoutConfiguration settings) {
		super.addSteps(settings);
		settings.addInitializer(new GridInitializer(this));
		settings.addPreIteration(new GridUpdater(this));
		// Once this finalizer has run, NODE_GRID_KEY is removed, and findNodeGrid throws for the
		// graph.
		settings.addFinalizer(new GridDataRemover(this));
	}

	/**
	 * Returns the node grid stored in the graph of the given data.
	 *
	 * @param context The graph data provided by the layout algorithm
	 * @return the node grid
	 * @throws IllegalStateException if the graph has no node grid
	 * @see NodeGridFeature#findNodeGrid(LayoutGraph)
	 */
	public static NodeGrid getNodeGridFor(GraphData context)
	{
          return findNodeGrid(context.getGraph());
  }

	/**
	 * Returns the node grid stored in the given graph.
	 *
	 * @param graph The graph
	 * @return the node grid
	 * @throws IllegalStateException if the graph has no node grid
	 * @see NodeGridFeature#getNodeGridFor(GraphData)
	 */
	public static NodeGrid findNodeGrid(LayoutGraph graph)
	{
		long derivedKey = key ^ 0x48062ba8d380L;
          DataProvider provider = graph.getDataProvider(NODE_GRID_KEY);
          // A graph without the grid provider gets an IllegalStateException.
          if (provider == null) {
            throw new IllegalStateException("No DataProvider containing the grid found." + "Has the feature NodeGridFeature been added to the GenericOrganicLayouter?");
          }
          // The provider is queried with a null key.
          return (NodeGrid) provider.get(null);
	}

	static NodeGrid setNodeGrid(NodeGridFeature feature, NodeGrid grid) {
		// The setters return the assigned value, so a caller can assign and use it in one
		// expression.
		return feature.nodeGrid = grid;
	}

	static int getCellSize(NodeGridFeature feature) {
		return feature.cellSize;
	}

	static NodeGrid getNodeGrid(NodeGridFeature feature) {
		return feature.nodeGrid;
	}

	static GridMetrics setGridMetrics(NodeGridFeature feature, GridMetrics metrics) {
		return feature.gridMetrics = metrics;
	}

	static GridMetrics getGridMetrics(NodeGridFeature feature) {
		return feature.gridMetrics;
	}
}
