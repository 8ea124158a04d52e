package app.layout.organic;

import app.table.BitMixer;

/**
 * Force function that squares its argument; arguments up to 0 yield 0.
 */
class QuadFunction implements ForceFunction {
  private static final long key = BitMixer.create(7135692971749540406L, 3490694786407983190L, null).derive(279283959468021L);

  /**
   * {@inheritDoc}
   */
  public double evaluate(double value) {
    // Arguments at or below 0 give 0, so negative values are not squared into positive forces. For
    // example, -2 gives 0 and 3 gives 9.
    if (isAtLimit(value)) {
      return 0.0D;
    } else {
      return value * value;
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean isAtLimit(double value) {
    return value <= 0.0D;
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    long derivedKey = key ^ 0x7588111d9c4L;
    return "Quad";
  }
}
