package app.layout.organic;

/**
 * The state of a node during the layout, as the force models see it.
 *
 * @see OrganicNodeState
 */
public interface NodeState {
  boolean hasParent();

  NodeState getParent();

  void setParent(NodeState parent);

  boolean isPlaced();

  /**
   * Checks whether the node is both placed and constrained.
   */
  boolean isLocked();

  boolean isFinished();

  boolean isFrozen();

  void markFinished();

  void markFrozen();

  Vector3 getPosition();

  void setPosition(double x, double y, double z);

  /**
   * The accumulated force of the node.
   */
  Vector3 getVelocity();

  double getWeight();

  double getTemperature();

  double getBaseSize();

  double getAverageSize();

  double getLeft();

  double getRight();

  double getTop();

  double getBottom();

  /**
   * The graph node this state belongs to.
   */
  app.graph.Node getNodeLayout();
}
