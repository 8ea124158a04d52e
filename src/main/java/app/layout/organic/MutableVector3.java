package app.layout.organic;

/**
 * A vector whose components can be changed.
 */
public interface MutableVector3 extends Vector3 {
  void set(double x, double y, double z);

  void setX(double x);

  void setY(double y);

  void setZ(double z);

  /**
   * Sets all components to 0.
   */
  void reset();

  /**
   * Adds the given vector to this one.
   */
  void add(Vector3 vector);
}
