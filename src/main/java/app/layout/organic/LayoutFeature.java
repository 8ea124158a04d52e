package app.layout.organic;

/**
 * A part of the organic layout that registers its steps and force sliders into a
 * {@link LayoutConfiguration}.
 *
 * @see GenericOrganicLayouter#addFeature(LayoutFeature)
 */
public class LayoutFeature {
  /**
   * Registers the steps and sliders of this feature. This method does nothing.
   */
  public void addSteps(LayoutConfiguration settings) {
  }

  /**
   * Configures this feature into the given configuration.
   */
  protected void configure(LayoutConfiguration settings) {
    addSteps(settings);
  }

  /**
   * Creates an instance of the given feature class and configures it into the configuration.
   */
  void addFeature(LayoutConfiguration settings, Class featureClass) {
    try {
      ((LayoutFeature) featureClass.getDeclaredConstructor().newInstance()).configure(settings);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot create feature " + featureClass.getName(), e);
    }
  }
}
