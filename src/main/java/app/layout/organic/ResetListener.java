package app.layout.organic;

/**
 * Disposes and clears the handle held by the advanced steps.
 */
class ResetListener implements LayoutHook {
  private final AdvancedSteps owner;

  ResetListener(AdvancedSteps advancedSettings) {
    owner = advancedSettings;
  }

  @Override
  public void apply(LayoutContext context, OrganicGraph graph) {
    // The handle is cleared after dispose, so a later run does not dispose it again.
    if (AdvancedSteps.handleOf(owner) != null)  {
      AdvancedSteps.handleOf(owner).dispose();
      AdvancedSteps.setHandle(owner, null);
    }
  }
}
