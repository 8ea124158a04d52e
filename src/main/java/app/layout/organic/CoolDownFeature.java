package app.layout.organic;

/**
 * Registers the cool-down steps that use a configurable factor.
 */
public class CoolDownFeature extends LayoutFeature {
  /**
   * Data provider key for the cool-down factor.
   */
  public static final Object COOL_DOWN_KEY = "CoolDownCalculator.DP_KEY_COOL_DOWN_FACTOR";

  /**
   * The cool-down factor.
   */
  private double factor;

  /**
   * Creates a new cool-down feature that uses the specified factor.
   *
   * @param factor the cool-down factor.
   */
  public CoolDownFeature(double factor) {
    this.factor = factor;
  }

  @Override
  public void addSteps(LayoutConfiguration settings) {
    super.addSteps(settings);
    // The pre step and the finalizer receive this feature. The post step takes no arguments.
    settings.addPreIteration(new CoolDownPreStep(this));
    settings.addPostIteration(new CoolDownPostStep());
    settings.addFinalizer(new CoolDownFinalStep(this));
  }

  /**
   * Gets the cool-down factor.
   */
  public double getFactor() {
    return factor;
  }

  /**
   * Sets the cool-down factor.
   */
  public void setFactor(double factor) {
    this.factor = factor;
  }

  /**
   * This gives package-level access to the factor for the cool-down steps.
   */
  static double factorOf(CoolDownFeature feature) {
    return feature.factor;
  }

}
