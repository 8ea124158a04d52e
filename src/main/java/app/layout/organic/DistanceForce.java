package app.layout.organic;

/**
 * Force that pulls a node towards its parent node. The force grows with the
 * distance beyond half the parent's base size.
 */
final class DistanceForce implements ForceModel {
  /**
   * The exponent of the force function.
   * A value of 1 means to use a linear function and
   * a value of 2 means to use a quadratic function.
   */
  private int exponent = 1;

  /**
   * Gets the exponent of the force function.
   * A value of 1 means to use a linear function and
   * a value of 2 means to use a quadratic function.
   */
  public int getExponent()
  {
    return exponent;
  }

  /**
   * Sets the exponent of the force function.
   * A value of 1 means to use a linear function and
   * a value of 2 means to use a quadratic function.
   *
   * @see #getExponent()
   */
  public void setExponent(int exponent)
  {
    this.exponent = exponent;
  }

  @Override
  public Vector3 computeForce(NodeState node, LayoutContext layoutContext, MutableVector3 scratch) {
    boolean debug = OrganicLayouter.debugEnabled;
    NodeState pNode = node.getParent();
    // There is no force without a parent or when the parent is locked, meaning both placed and
    // constrained.
    if (pNode != null && !pNode.isLocked()) {
      Vector3 nodePos = node.getPosition();
      Vector3 pNodePos = pNode.getPosition();
      double dx = pNodePos.getX() - nodePos.getX();
      double dy = pNodePos.getY() - nodePos.getY();
      double dz = pNodePos.getZ() - nodePos.getZ();
      double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
      // Only the stretch beyond half the parent's base size pulls. Within 0.001 of that radius, or
      // inside it, the scratch is returned untouched.
      double distance = length - pNode.getBaseSize() * 0.5D;
      if (distance < 0.001D) {
        return scratch;
      }
      double size = pNode.getBaseSize() * 0.5D;
      // A zero base size is replaced by 0.001 so the divisions below stay finite.
      if (size == 0.0D) {
        size = 0.001D;
      }

      double factor;
      if (exponent == 1 && !debug) {
        // The factor divides by the length of (dx, dy, dz), so the force's magnitude is (distance
        // / size) to the power of exponent. For example, base size 20 and length 30 give size 10
        // and distance 20, so the magnitude is 2 for exponent 1 and 4 for exponent 2.
        factor = distance / (size * length);
      } else if (exponent == 2 && !debug) {
        factor = distance * distance / (size * size * length);
      } else {
        // Other exponents go through the general power with the same scaling.
        factor = MathUtil.pow(distance / size, exponent) / length;
      }

      // Parents that are larger on average than their base size pull harder. For example, average
      // 40 and base 10 double the force.
      if (pNode.getAverageSize() > pNode.getBaseSize()) {
        factor *= Math.sqrt(pNode.getAverageSize() * 0.5D / size);
      }

      scratch.set(dx * factor, dy * factor, dz * factor);
    }
    return scratch;
  }

}
