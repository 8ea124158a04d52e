package app.layout.organic;

/**
 * Force that pulls a node towards an anchor point like a spring.
 */
public class SpringForce implements ForceModel {
  /**
   * The stiffness of the spring; the force is scaled by its inverse.
   */
  private double stiffness = 0.0;
  /**
   * The length of the spring.
   */
  private double length = 0.0;
  /**
   * Together with the length, scales the v axis.
   */
  private double weight = 0.0;
  /**
   * The anchor or attraction point of the spring.
   */
  private Vector3 anchor = new SimpleVector3();

  /**
   * Creates a new spring force model.
   *
   * @see #computeForce(NodeState, LayoutContext, MutableVector3)
   */
  public SpringForce() {
  }

  public SpringForce(Vector3 anchor, double stiffness, double length, double weight) {
    this.stiffness = stiffness;
    this.length = length;
    this.weight = weight;
    this.anchor = anchor;
  }

  /**
   * Gets the stiffness of the spring.
   */
  public double getStiffness() {
    return stiffness;
  }

  /**
   * Sets the stiffness of the spring.
   */
  public void setStiffness(double stiffness) {
    this.stiffness = stiffness;
  }

  /**
   * Gets the length of the spring.
   */
  public double getLength() {
    return length;
  }

  /**
   * Sets the length of the spring.
   */
  public void setLength(double length) {
    this.length = length;
  }

  /**
   * Gets the value that, together with the length, scales the v axis.
   */
  public double getWeight() {
    return weight;
  }

  /**
   * Sets the value that, together with the length, scales the v axis.
   */
  public void setWeight(double weight) {
    this.weight = weight;
  }

  /**
   * Gets the anchor or attraction point of the spring.
   */
  public Vector3 getAnchor() {
    return anchor;
  }

  /**
   * Sets the anchor or attraction point of the spring.
   */
  public void setAnchor(Vector3 anchor) {
    this.anchor = anchor;
  }

  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    Vector3 position = node.getPosition();
    // Y distances are divided by this ratio, so the spring acts on a scaled v axis. A length of 0
    // makes the ratio infinite or NaN.
    double weightPerLength = this.weight / this.length;
    double u = this.anchor.getX() - position.getX();
    // V is measured in the scaled space. The force multiplies it back by weightPerLength.
    double v = (this.anchor.getY() - position.getY()) / weightPerLength;
    double distance = Math.sqrt(u * u + v * v);
    // The spring only pulls beyond length minus stiffness. For example, length 10 and stiffness 2
    // give a threshold of 8.
    double threshold = this.length - this.stiffness;
    // There is no force when stiffness or the threshold is at most 0, or when the node lies closer
    // than the threshold. The default constructor leaves stiffness at 0, so it always falls in
    // this case.
    if (!(this.stiffness <= 0.0) && !(threshold <= 0.0) && !(distance < threshold)) {
      // For example, distance 12 with threshold 8 and stiffness 2 gives a factor of 2. The force
      // then has length 2 in the scaled space.
      double springForceFactor = (distance - threshold) / this.stiffness;
      u = u / distance * springForceFactor;
      v = v / distance * springForceFactor * weightPerLength;
      scratch.setX(u);
      scratch.setY(v);
      scratch.setZ(0.0);
      return scratch;
    } else {
      // The scratch is returned as it was passed, so callers must reset it beforehand.
      return scratch;
    }
  }
}
