package app.layout.organic;

import app.table.BitMixer;

/**
 * Force function that yields the square root of 1 minus its argument;
 * arguments of at least 1 yield 0.
 *
 * @see DefaultOrganicLayout
 */
class SqrtFunction implements ForceFunction {
  private static final long key = BitMixer.create(3542203049214858469L, 6023777968092877608L, null).derive(206367280516648L);

  /**
   * {@inheritDoc}
   */
  public double evaluate(double value) {
    // Arguments of 1 or more give 0, which keeps the square root's argument non-negative. For
    // example, 0.75 gives 0.5.
    if (this.isAtLimit(value)) {
      return 0.0D;
    } else {
      return Math.sqrt(1.0D - value);
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean isAtLimit(double value) {
    return value >= 1.0D;
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    long derivedKey = key ^ 0x7ebc88064008L;
    return "Sqrt Neg";
  }
}
