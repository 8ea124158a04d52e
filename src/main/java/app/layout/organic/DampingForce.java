package app.layout.organic;

/**
 * Works against the force a node has gathered so far.
 */
class DampingForce implements ForceModel {
  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    Vector3 v = node.getVelocity();
    scratch.set(-v.getX(), -v.getY(), -v.getZ());
    return scratch;
  }
}
