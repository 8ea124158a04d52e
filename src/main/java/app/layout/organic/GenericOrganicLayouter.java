package app.layout.organic;

import app.graph.Node;
import app.layout.Bounds;
import app.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs an organic layout made of the added features on a graph.
 */
public class GenericOrganicLayouter {
  /**
   * The number of iterations of each layout.
   */
  static final int ITERATIONS = 100;
  private final List features = new ArrayList();

  /**
   * Adds a feature whose steps and sliders the next layouts use.
   */
  public void addFeature(LayoutFeature feature) {
    features.add(feature);
  }

  /**
   * Lays out the graph and writes the new node bounds back to it.
   */
  public void doLayout(LayoutGraph layoutGraph) {
    LayoutConfiguration configuration = new LayoutConfiguration();
    for (Iterator it = features.iterator(); it.hasNext(); ) {
      ((LayoutFeature) it.next()).configure(configuration);
    }
    OrganicGraph graph = new OrganicGraph(layoutGraph);
    LayoutContext context = new LayoutContext(graph, configuration);
    NodeShuffler shuffler = new NodeShuffler();
    shuffler.forceModels.addAll(configuration.sliders);
    run(configuration.initializers, context);
    for (int i = 0; i < ITERATIONS; i++) {
      run(configuration.preIterations, context);
      shuffler.layoutNodes(context);
      run(configuration.postIterations, context);
    }
    run(configuration.finalizers, context);
    Node[] nodes = layoutGraph.getNodeArray();
    for (int i = 0; i < nodes.length; i++) {
      OrganicNodeState state = graph.getNodeState(nodes[i]);
      layoutGraph.setBounds(nodes[i], new Bounds(state.getX() - state.getWidth() / 2, state.getY() - state.getHeight() / 2,
          state.getWidth(), state.getHeight()));
    }
  }

  private static void run(List hooks, LayoutContext context) {
    for (Iterator it = hooks.iterator(); it.hasNext(); ) {
      ((LayoutHook) it.next()).apply(context, context.getGraph());
    }
  }
}
