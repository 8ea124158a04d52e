package app.layout.organic;

/**
 * Organic layouter that registers the standard steps and, if requested, the advanced steps.
 */
public class OrganicSettingsFeature extends ConfigurableOrganicLayouter {
  private final boolean advanced;
  private final StandardSteps layoutSettings;
  private final AdvancedSteps advancedSettings;

  public OrganicSettingsFeature(boolean advanced)
  {
    this.advanced = advanced;
    advancedSettings = new AdvancedSteps();
    layoutSettings = new StandardSteps();
  }

  /**
   * Registers the standard steps and forces and, if advanced, the advanced ones.
   *
   * @param settings the configuration the steps are added to
   * @see LayoutConfiguration
   */
  @Override
  public void addSteps(LayoutConfiguration settings)
  {
    // The base class steps are registered first, then the standard steps.
    super.addSteps(settings);
    settings.addInitializer(layoutSettings.getInitializer());
    settings.addPreIteration(layoutSettings.getPreIterationStep());
    // The standard steps decide multi-threading. Advanced mode overrides this afterwards and
    // always turns multi-threading off.
    settings.setMultiThreaded(layoutSettings.isMultiThreaded());
    settings.addSlider(new ForceSlider(layoutSettings.getRepulsionForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200));
    settings.addSlider(new ForceSlider(layoutSettings.getAttractionForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200));
    settings.addSlider(new ForceSlider(layoutSettings.getCenterForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200));
    // The advanced steps come after the standard ones, so their pre-iteration step is added
    // second.
    if (advanced) {
      settings.setMultiThreaded(false);
      settings.addPreIteration(advancedSettings.getPreIterationStep());
      settings.addPostIteration(advancedSettings.getPostIterationStep());
      settings.addFinalizer(advancedSettings.getFinalizer());
      settings.addSlider(new ForceSlider(advancedSettings.getCollisionForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200));
      settings.addSlider(new ForceSlider(advancedSettings.getAlignmentForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200));
    }
  }

  @Override
  ForceModel createNodeModel() {
    return new ExtendedNodeForce(this);
  }

  @Override
  ForceModel createEdgeModel() {
    return new ExtendedEdgeForce();
  }

  /**
   * Sets the iterations of the edge force model.
   *
   * @param iterations the number of iterations.
   * @see #getEdgeIterations()
   */
  public void setEdgeIterations(int iterations) {
    ((ExtendedEdgeForce)edgeSlider.getForceModel()).setIterations(iterations);
  }

  /**
   * Sets the iterations of the node force model.
   *
   * @param iterations the number of iterations.
   * @see #getNodeIterations()
   */
  public void setNodeIterations(int iterations) {
    ((ExtendedNodeForce)nodeSlider.getForceModel()).setIterations(iterations);
  }

  /**
   * Gets the iterations of the edge force model.
   *
   * @see #setEdgeIterations(int)
   */
  public int getEdgeIterations() {
    // The cast holds only while the slider's model is an ExtendedEdgeForce.
    return ((ExtendedEdgeForce)edgeSlider.getForceModel()).getIterations();
  }

  /**
   * Gets the iterations of the node force model.
   *
   * @see #setNodeIterations(int)
   */
  public int getNodeIterations() {
    // The cast holds only while the slider's model is an ExtendedNodeForce.
    return ((ExtendedNodeForce) nodeSlider.getForceModel()).getIterations();
  }

  /**
   * Checks whether the temperature of the node is exactly 1.0.
   */
  static boolean isPinned(NodeState node) {
    // This is an exact comparison. NodeShuffler treats a temperature of exactly 1.0 the same way.
    return node.getTemperature() == 1.0;
  }

  /**
   * Checks whether the node is finished or frozen.
   */
  static boolean isFixedNode(NodeState node) {
    return node.isFinished() || node.isFrozen();
  }

  /**
   * Checks whether the node is placed and is one of the ancestors of the other node.
   */
  static boolean isLinked(NodeState node, NodeState otherNode) {
    boolean debug = OrganicLayouter.debugEnabled;
    // An unplaced node is never linked.
    if (node.isPlaced()) {
      NodeState currentNode = otherNode.getParent();

      // The walk starts at otherNode's parent, so otherNode itself never counts as its own
      // ancestor.
      while(currentNode != null && !debug && currentNode != node) {
        currentNode = currentNode.getParent();
      }

      // The result is null only when the parent chain ended without reaching the node.
      return currentNode != null;
    } else {
      return false;
    }
  }

  static StandardSteps getLayoutSettings(OrganicSettingsFeature feature) {
    return feature.layoutSettings;
  }

}
