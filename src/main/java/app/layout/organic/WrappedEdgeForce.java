package app.layout.organic;

/**
 * An edge force that takes the force and the iterations of the wrapped one and cuts the force to
 * at most the node's average size in length.
 */
class WrappedEdgeForce extends EdgeForce {
  private final EdgeForce wrapped;

  WrappedEdgeForce(EdgeForce wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public int getIterations() {
    return wrapped.getIterations();
  }

  @Override
  public void setIterations(int iterations) {
    wrapped.setIterations(iterations);
  }

  @Override
  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    Vector3 force = wrapped.computeForce(node, context, scratch);
    scratch.set(force.getX(), force.getY(), force.getZ());
    MathUtil.limit(scratch, node.getAverageSize());
    return scratch;
  }
}
