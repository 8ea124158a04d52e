package app.graph;

/**
 * Counts the instances created while debugging is enabled.
 */
public class Counter {
  /**
   * The number of counted instances.
   */
  public static int count;
}
