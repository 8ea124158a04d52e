package app.layout.organic;

/**
 * Force function that yields 1 plus its argument; arguments up to -1 yield 0.
 */
class LinearFunction implements ForceFunction {
  /**
   * {@inheritDoc}
   */
  public double evaluate(double value) {
    return isAtLimit(value) ? 0.0D : 1.0D + value;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isAtLimit(double value) {
    return value <= -1.0D;
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return "Linear";
  }
}
