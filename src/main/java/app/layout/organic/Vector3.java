package app.layout.organic;

/**
 * A vector in three dimensions.
 */
public interface Vector3 {
  double getX();

  double getY();

  double getZ();
}
