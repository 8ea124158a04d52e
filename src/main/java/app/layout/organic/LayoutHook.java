package app.layout.organic;

/**
 * A step that runs before, between or after the iterations of a layout.
 *
 * @see LayoutConfiguration
 */
public interface LayoutHook {
  void apply(LayoutContext context, OrganicGraph graph);
}
