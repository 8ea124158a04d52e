package app.layout.organic;

/**
 * A force between a node and other nodes that is taken in a number of sub-steps. Each sub-step
 * starts from the position the ones before it reached and weighs 1 / iterations.
 */
abstract class IteratedForce implements ForceModel {
  private int iterations = 1;

  /**
   * Gets the number of sub-steps.
   */
  public int getIterations() {
    return iterations;
  }

  /**
   * Sets the number of sub-steps.
   */
  public void setIterations(int iterations) {
    this.iterations = iterations;
  }

  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    Vector3 start = node.getPosition();
    MutableVector3 position = new SimpleVector3(start.getX(), start.getY(), start.getZ());
    MutableVector3 total = new SimpleVector3();
    MutableVector3 step = new SimpleVector3();
    for (int i = 0; i < iterations; i++) {
      step.reset();
      addForce(node, position, context, step);
      step.set(step.getX() / iterations, step.getY() / iterations, step.getZ() / iterations);
      total.add(step);
      position.add(step);
    }
    scratch.set(total.getX(), total.getY(), total.getZ());
    return scratch;
  }

  /**
   * Adds the force on the node at the given position to the sum.
   */
  abstract void addForce(NodeState node, Vector3 position, LayoutContext context, MutableVector3 sum);

  /**
   * The factor of the force between the node and another node; 1 here.
   */
  double weigh(NodeState node, NodeState other) {
    return 1.0D;
  }

  /**
   * The distance two nodes keep: twice the sum of their average sizes.
   */
  static double spacing(NodeState node, NodeState other) {
    return 2 * (node.getAverageSize() + other.getAverageSize());
  }

  /**
   * A vector of the given length from one point towards another at the given distance.
   */
  static Vector3 toward(Vector3 from, Vector3 to, double length, double distance) {
    double f = length / distance;
    return new SimpleVector3((to.getX() - from.getX()) * f, (to.getY() - from.getY()) * f, (to.getZ() - from.getZ()) * f);
  }

  static double distance(Vector3 a, Vector3 b) {
    double dx = a.getX() - b.getX();
    double dy = a.getY() - b.getY();
    double dz = a.getZ() - b.getZ();
    return Math.sqrt(dx * dx + dy * dy + dz * dz);
  }
}
