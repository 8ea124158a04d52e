/*
 * Organic layout whose edge force is a WrappedEdgeForce around an EdgeForce, and which adds a
 * NodeGridFeature to each configuration after the superclass configures it.
 */
package app.layout.organic;

import app.table.BitMixer;

/**
 * Default organic layout that wraps the edge force model and adds the {@link NodeGridFeature}.
 *
 * @see #createEdgeModel()
 */
public class DefaultOrganicLayout extends OrganicLayouter {
  public DefaultOrganicLayout()
  {
    // Replaces the edge slider built by the superclass constructor, discarding that slider and the
    // value it was given there.
    edgeSlider = new ForceSlider(new WrappedEdgeForce(new EdgeForce()), ForceSlider.DEFAULT_FUNCTION, 0, 50);
    edgeSlider.setFunction(ForceSlider.EDGE_FUNCTION);
    nodeSlider.setFunction(ForceSlider.DEFAULT_FUNCTION);
  }

  @Override
  ForceModel createEdgeModel() {
    return new WrappedEdgeForce((EdgeForce)super.createEdgeModel());
  }

  /**
   * {@inheritDoc}
   */
  protected void configure(LayoutConfiguration settings)
  {
    long derivedKey = key ^ 0xffa95a295c5L;
    super.configure(settings);
    // The node grid feature is added only after the superclass settings are in place.
    addFeature(settings, NodeGridFeature.class);
  }

  private static final long key = BitMixer.create(4907575417957318842L, 427688583720367344L, null).derive(103669179936693L);

}
