/*
 * Plain holder of three double components, all zero until set; the three-argument constructor,
 * reset and add each write through set, so a subclass that overrides set sees all of them.
 */
package app.layout.organic;

/**
 * A plain mutable vector.
 */
public class SimpleVector3 implements MutableVector3 {
  private double x;
  private double y;
  private double z;

  public SimpleVector3() {
  }

  public SimpleVector3(double x, double y, double z) {
    set(x, y, z);
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public void set(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  public void setZ(double z) {
    this.z = z;
  }

  public void reset() {
    set(0, 0, 0);
  }

  /**
   * All three sums are computed before set runs, so passing this vector itself doubles it.
   */
  public void add(Vector3 vector) {
    set(x + vector.getX(), y + vector.getY(), z + vector.getZ());
  }
}
