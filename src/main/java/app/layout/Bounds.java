package app.layout;

/**
 * The immutable bounds of a node: its upper left corner and its size.
 */
public final class Bounds {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public Bounds(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  /**
   * The x coordinate of the upper left corner.
   */
  public double getX() {
    return x;
  }

  /**
   * The y coordinate of the upper left corner.
   */
  public double getY() {
    return y;
  }

  /**
   * The width of the node.
   */
  public double getWidth() {
    return width;
  }

  /**
   * The height of the node.
   */
  public double getHeight() {
    return height;
  }

  public String toString() {
    return "Bounds[x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + "]";
  }
}
