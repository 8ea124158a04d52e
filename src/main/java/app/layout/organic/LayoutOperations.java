package app.layout.organic;

/**
 * Operations that change the state of nodes during a layout.
 */
public interface LayoutOperations {

  /**
   * @param action the action to run.
   */
  void runOnLayout(Runnable action);

  void startLayout(LayoutContext context);

  boolean isDyngraphDirty();

  void endLayout(LayoutContext context);

  boolean isLayoutRunning();

  /**
   * Groups take only a horizontal offset.
   */
  void moveGroup(app.graph.NodeGroup group, double dx);

  void moveNodeX(app.graph.Node node, double dx);

  void moveNodeZ(app.graph.Node node, double dz);

  void setNodeX(app.graph.Node node, double x);

  void moveNodeY(app.graph.Node node, double dy);

  void setNodeY(app.graph.Node node, double y);

  void setNodeZ(app.graph.Node node, double z);

  void setNodePosition(app.graph.Node node, Vector3 position);

  void setNodeXY(app.graph.Node node, double x, double y);

  void clearNode(app.graph.Node node);

  /**
   * Node bounds and node states are both created for a graph and a key.
   */
  NodeBoundsState createNodeBounds(OrganicGraph graph,Object key);

  /**
   * Creates a node state.
   * @param graph the graph the state belongs to
   * @return the node state
   */
  OrganicNodeState createNodeState(OrganicGraph graph, Object key);
}
