package app.layout.organic;

/**
 * Maps the value of a {@link ForceSlider} to the factor of its force.
 */
public interface ForceFunction {
  /**
   * The factor for the given value.
   */
  double evaluate(double value);

  /**
   * Checks whether the value gives no force at all.
   */
  boolean isAtLimit(double value);

  String getName();
}
