package app.layout.organic;

/**
 * Math helpers of the layout.
 */
final class MathUtil {
  private MathUtil() {
  }

  /**
   * Returns the base raised to the given exponent.
   */
  static double pow(double base, int exponent) {
    return Math.pow(base, exponent);
  }

  /**
   * Shortens the vector to the given length if it is longer.
   */
  static void limit(MutableVector3 vector, double maxLength) {
    double length = Math.sqrt(vector.getX() * vector.getX() + vector.getY() * vector.getY() + vector.getZ() * vector.getZ());
    if (length > maxLength) {
      double f = maxLength / length;
      vector.set(vector.getX() * f, vector.getY() * f, vector.getZ() * f);
    }
  }
}
