package app.layout.organic;

/**
 * Computes a force on a node.
 */
public interface ForceModel {
  /**
   * Computes the force on the node.
   *
   * @param scratch a vector the model may fill and return; it is returned as given when there is
   *                no force
   * @return the force
   */
  Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch);
}
