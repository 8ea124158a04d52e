package app.layout.organic;

/**
 * Computes the move of a node from its accumulated force.
 */
class DisplacementModel {
  /**
   * Returns the velocity times the temperature, cut to at most the larger of 1 and the node's
   * average size in length.
   */
  Vector3 computeDisplacement(OrganicNodeState node, LayoutContext context) {
    Vector3 v = node.getVelocity();
    double t = node.getTemperature();
    MutableVector3 displacement = new SimpleVector3(v.getX() * t, v.getY() * t, v.getZ() * t);
    MathUtil.limit(displacement, Math.max(1.0D, node.getAverageSize()));
    return displacement;
  }
}
