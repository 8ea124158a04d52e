package app.layout.organic;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the steps and force sliders of one layout run.
 */
public class LayoutConfiguration {
  final List initializers = new ArrayList();
  final List preIterations = new ArrayList();
  final List postIterations = new ArrayList();
  final List finalizers = new ArrayList();
  final List sliders = new ArrayList();
  private boolean multiThreaded;

  /**
   * Adds a step that runs once before the first iteration.
   */
  public void addInitializer(LayoutHook hook) {
    initializers.add(hook);
  }

  /**
   * Adds a step that runs at the start of each iteration.
   */
  public void addPreIteration(LayoutHook hook) {
    preIterations.add(hook);
  }

  /**
   * Adds a step that runs at the end of each iteration.
   */
  public void addPostIteration(LayoutHook hook) {
    postIterations.add(hook);
  }

  /**
   * Adds a step that runs once after the last iteration.
   */
  public void addFinalizer(LayoutHook hook) {
    finalizers.add(hook);
  }

  /**
   * Adds a force; the forces apply in the order they were added.
   */
  public void addSlider(ForceSlider slider) {
    sliders.add(slider);
  }

  public void setMultiThreaded(boolean multiThreaded) {
    this.multiThreaded = multiThreaded;
  }

  /**
   * Whether the forces are computed by tasks on executors; <code>false</code> by default.
   */
  public boolean isMultiThreaded() {
    return multiThreaded;
  }
}
