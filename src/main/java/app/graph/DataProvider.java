package app.graph;

/**
 * Provides data that is stored in a graph under a key.
 */
public interface DataProvider {
  /**
   * Returns the data for the given key.
   */
  Object get(Object key);
}
