package app.layout.organic;

import java.util.Iterator;

/**
 * Pushes a node out of each node whose rectangle overlaps its own, along the axis of the smaller
 * overlap, by half of it.
 */
class CollisionForce implements ForceModel {
  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    MutableVector3 sum = new SimpleVector3();
    for (Iterator it = context.getGraph().getNodeStates().iterator(); it.hasNext(); ) {
      NodeState other = (NodeState) it.next();
      double overlapX = Math.min(node.getRight(), other.getRight()) - Math.max(node.getLeft(), other.getLeft());
      double overlapY = Math.min(node.getBottom(), other.getBottom()) - Math.max(node.getTop(), other.getTop());
      if (other == node || overlapX <= 0 || overlapY <= 0) {
        continue;
      }
      if (overlapX < overlapY) {
        sum.add(new SimpleVector3(node.getPosition().getX() < other.getPosition().getX() ? -overlapX / 2 : overlapX / 2, 0, 0));
      } else {
        sum.add(new SimpleVector3(0, node.getPosition().getY() < other.getPosition().getY() ? -overlapY / 2 : overlapY / 2, 0));
      }
    }
    scratch.set(sum.getX(), sum.getY(), sum.getZ());
    return scratch;
  }
}
