package app.layout.organic;

/**
 * Scales the force of a model by a function of a value that is kept between a minimum and a
 * maximum.
 */
public class ForceSlider implements ForceModel {
  /**
   * 1 plus the value; a slider at 0 pulls at full strength.
   */
  public static final ForceFunction DEFAULT_FUNCTION = new LinearFunction();
  public static final ForceFunction STANDARD_FUNCTION = new QuadFunction();
  public static final ForceFunction EDGE_FUNCTION = new SqrtFunction();
  public static final ForceFunction TRACK_FUNCTION = new QuadFunction();
  public static final ForceFunction DAMPING_FUNCTION = new QuadFunction();

  private final ForceModel forceModel;
  private ForceFunction function;
  private final double min;
  private final double max;
  private double value;

  /**
   * Creates a slider whose value starts at the minimum.
   */
  public ForceSlider(ForceModel forceModel, ForceFunction function, double min, double max) {
    this.forceModel = forceModel;
    this.function = function;
    this.min = min;
    this.max = max;
    this.value = min;
  }

  public double getValue() {
    return value;
  }

  /**
   * Sets the value, kept within the minimum and the maximum.
   */
  public void setValue(double value) {
    this.value = Math.max(min, Math.min(max, value));
  }

  public ForceFunction getFunction() {
    return function;
  }

  public void setFunction(ForceFunction function) {
    this.function = function;
  }

  public ForceModel getForceModel() {
    return forceModel;
  }

  /**
   * The model's force times the function of the value; nothing when the function is at its limit.
   */
  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    if (function.isAtLimit(value)) {
      return scratch;
    }
    Vector3 force = forceModel.computeForce(node, context, scratch);
    double factor = function.evaluate(value);
    scratch.set(force.getX() * factor, force.getY() * factor, force.getZ() * factor);
    return scratch;
  }
}
