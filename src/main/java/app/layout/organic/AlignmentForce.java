package app.layout.organic;

/**
 * Pulls a node with a parent halfway onto the parent's x when they differ less in x than in y,
 * else onto the parent's y.
 */
class AlignmentForce implements ForceModel {
  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    NodeState parent = node.getParent();
    if (parent != null) {
      double dx = parent.getPosition().getX() - node.getPosition().getX();
      double dy = parent.getPosition().getY() - node.getPosition().getY();
      if (Math.abs(dx) < Math.abs(dy)) {
        scratch.set(dx / 2, 0, 0);
      } else {
        scratch.set(0, dy / 2, 0);
      }
    }
    return scratch;
  }
}
