package app.layout.organic;

import app.graph.Node;
import app.layout.Bounds;
import app.layout.LayoutGraph;

/**
 * A feature of the tests' own: runs the hooks it is given and keeps the context of the last layout.
 */
class Recorder extends LayoutFeature {
  LayoutHook initializer;
  LayoutHook postIteration;
  LayoutContext context;

  @Override
  public void addSteps(LayoutConfiguration settings) {
    if (initializer != null) {
      settings.addInitializer(initializer);
    }
    if (postIteration != null) {
      settings.addPostIteration(postIteration);
    }
    settings.addFinalizer((c, g) -> context = c);
  }

  /**
   * Lays the graph out with the features and then this one.
   */
  Recorder run(LayoutGraph graph, LayoutFeature... features) {
    GenericOrganicLayouter layouter = new GenericOrganicLayouter();
    for (int i = 0; i < features.length; i++) {
      layouter.addFeature(features[i]);
    }
    layouter.addFeature(this);
    layouter.doLayout(graph);
    return this;
  }

  OrganicNodeState state(Node node) {
    return context.getGraph().getNodeState(node);
  }

  /**
   * A context over a new graph of states for the graph, as forces see it during a layout.
   */
  static LayoutContext contextOf(LayoutGraph graph) {
    return new LayoutContext(new OrganicGraph(graph), new LayoutConfiguration());
  }

  /**
   * The distance between the centres of two nodes' bounds.
   */
  static double distance(LayoutGraph graph, Node a, Node b) {
    Bounds p = graph.getBounds(a);
    Bounds q = graph.getBounds(b);
    return Math.hypot(p.getX() + p.getWidth() / 2 - q.getX() - q.getWidth() / 2, p.getY() + p.getHeight() / 2 - q.getY() - q.getHeight() / 2);
  }
}
