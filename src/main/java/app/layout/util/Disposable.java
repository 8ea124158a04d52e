package app.layout.util;

/**
 * Something that holds on to resources or changes until it is disposed.
 */
public interface Disposable {
  /**
   * Releases the resources or undoes the changes.
   */
  void dispose();
}
