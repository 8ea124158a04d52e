package app.layout.organic;

import app.graph.Counter;

/**
 * Organic layout feature that holds the sliders for the node, edge, track,
 * gravity and damping forces.
 *
 * @see DampingForce
 * @see NodeForce
 * @see TrackForce
 * @see EdgeForce
 */
public class OrganicLayouter extends LayoutFeature {
        ForceSlider nodeSlider;
        ForceSlider edgeSlider;
        ForceSlider trackSlider;
        ForceSlider dampingSlider;
        ForceSlider gravitySlider;

	/**
	 * This is static, so it applies to every layout instance at once.
	 */
	public static boolean debugEnabled;

	public OrganicLayouter()
	{
                super();
                boolean debug = debugEnabled;
      // The create methods are called from this constructor. Subclass overrides therefore run
      // before the subclass's own fields are assigned.
      nodeSlider = new ForceSlider(createNodeModel(), ForceSlider.DEFAULT_FUNCTION, 0, 50);
      nodeSlider.setFunction(ForceSlider.STANDARD_FUNCTION);
      nodeSlider.setValue(1.0);
      edgeSlider = new ForceSlider(createEdgeModel(), ForceSlider.DEFAULT_FUNCTION, 0, 50);
      edgeSlider.setFunction(ForceSlider.STANDARD_FUNCTION);
      edgeSlider.setValue(1.0);
      // Each slider is built with DEFAULT_FUNCTION and then switched to its own function.
      trackSlider = new ForceSlider(createTrackModel(), ForceSlider.DEFAULT_FUNCTION, 0, 200);
      trackSlider.setFunction(ForceSlider.TRACK_FUNCTION);
      trackSlider.setValue(0.3D);
      // Gravity ranges from 0 to 10000 and starts at 0.
      gravitySlider = new ForceSlider(createGravityModel(), ForceSlider.DEFAULT_FUNCTION, 0, 10000);
      gravitySlider.setFunction(ForceSlider.STANDARD_FUNCTION);
      gravitySlider.setValue(0.0D);
      // Damping ranges from 0 to 1 and starts at 0.01.
      dampingSlider = new ForceSlider(new DampingForce(), ForceSlider.DEFAULT_FUNCTION, 0, 1);
      dampingSlider.setFunction(ForceSlider.DAMPING_FUNCTION);
      dampingSlider.setValue(0.01D);
                if (debug) {
                  ++Counter.count;
                }

	}

	TrackForce createTrackModel() {
		return new TrackForce();
	}

	ForceModel createNodeModel() {
		return new NodeForce();
	}
	
	ForceModel createEdgeModel() {
		return new EdgeForce();
	}

	ForceModel createGravityModel() {
		return new GravityForce();
	}
	@Override
	public void addSteps(LayoutConfiguration settings) {
          super.addSteps(settings);
          // Sliders are registered in this order: node, edge, damping, track, gravity.
          settings.addSlider(nodeSlider);
          settings.addSlider(edgeSlider);
          settings.addSlider(dampingSlider);
          settings.addSlider(trackSlider);
          settings.addSlider(gravitySlider);
  }

	/**
	 * Gets the strength of the edge force.
	 * @see OrganicLayouter#setEdgeStrength(double)
	 */
	public double getEdgeStrength() {
          return edgeSlider.getValue();
  }


	/**
	 * Sets the strength of the edge force.
	 * @see OrganicLayouter#getEdgeStrength()
	 */
	public void setEdgeStrength(double strength) {
          edgeSlider.setValue(strength);
  }

	/**
	 * Gets the function of the edge force.
	 * @see OrganicLayouter#setEdgeModel(ForceFunction)
	 */
	public ForceFunction getEdgeModel() {
          return edgeSlider.getFunction();
  }

	/**
	 * Sets the function of the edge force.
	 * @see OrganicLayouter#getEdgeModel()
	 */
	public void setEdgeModel(ForceFunction newFct)
	{
          edgeSlider.setFunction(newFct);
  }
	/**
	 * Gets the strength of the node force.
	 * @see OrganicLayouter#setNodeStrength(double)
	 */
	public double getNodeStrength() {
          return nodeSlider.getValue();
  }

	/**
	 * Sets the strength of the node force.
	 * @see OrganicLayouter#getNodeStrength()
	 */
	public void setNodeStrength(double strength) {
          nodeSlider.setValue(strength);
  }

	/**
	 * Gets the function of the node force.
	 */
	public ForceFunction getNodeModel() {
          return nodeSlider.getFunction();
  }


	/**
	 * Sets the function of the node force.
	 * @see OrganicLayouter#getNodeModel()
	 */
	public void setNodeModel(ForceFunction newFct) {
          nodeSlider.setFunction(newFct);
  }

	/**
	 * Gets the strength of the damping force.
	 * @see OrganicLayouter#setDamping(double)
	 */
	public double getDamping() {
          return dampingSlider.getValue();
  }

	/**
	 * Sets the strength of the damping force.
	 * @see OrganicLayouter#getDamping()
	 */
	public void setDamping(double damping) {
          dampingSlider.setValue(damping);
  }

	/**
	 * Gets the function of the damping force.
	 */
	public ForceFunction getDampingModel() {
          return dampingSlider.getFunction();
  }

	/**
	 * Sets the function of the damping force.
	 */
	public void setDampingModel(ForceFunction newFct) {
          dampingSlider.setFunction(newFct);
  }

	/**
	 * Gets the strength of the track force.
	 * @see OrganicLayouter#setTrackLength(double)
	 */
	public double getTrackLength() {
          return trackSlider.getValue();
  }

	public void setGravity(double gravity) {
          gravitySlider.setValue(gravity);
  }

	public double getGravity() {
          return gravitySlider.getValue();
  }
	/**
	 * Sets the strength of the track force.
	 * @see OrganicLayouter#getTrackLength()
	 */
	public void setTrackLength(double newtrackLength) {
          trackSlider.setValue(newtrackLength);
  }

	/**
	 * Gets the function of the track force.
	 */
	public ForceFunction getTrackModel() {
          return trackSlider.getFunction();
  }

	/**
	 * Sets the function of the track force.
	 */
	public void setTrackModel(ForceFunction newFct) {
          trackSlider.setFunction(newFct);
  }

	/**
	 * Sets the iterations of the edge force model.
	 * @param numberOfIterations the number of iterations
	 */
	public void setEdgeIterations(int numberOfIterations) {
          ((EdgeForce)edgeSlider.getForceModel()).setIterations(numberOfIterations);
  }

	/**
	 * Sets the iterations of the node force model.
	 * @param numberOfIterations the number of iterations
	 */
	public void setNodeIterations(int numberOfIterations) {
          ((NodeForce)nodeSlider.getForceModel()).setIterations(numberOfIterations);
  }

	/**
	 * Gets the iterations of the edge force model.
	 */
	public int getEdgeIterations() {
          // The cast requires the edge slider's model to be an EdgeForce.
          return ((EdgeForce)edgeSlider.getForceModel()).getIterations();
  }

	/**
	 * Gets the iterations of the node force model.
	 */
	public int getNodeIterations() {
          return ((NodeForce)nodeSlider.getForceModel()).getIterations();
  }
	
	/**
	 * Sets gravity and iteration counts according to the given quality.
	 * @param quality
	 *            the quality for the layout.
	 */
	public void applyQualityPreset(double quality) {
		boolean debug = debugEnabled;
		// The checks run from low to high, and the first match wins. An exact 0, including -0.0,
		// gives one node and one edge iteration.
		if (quality == 0.0D) {
                  setGravity(0.0D);
                  setNodeIterations(1);
                  setEdgeIterations(1);
                  if (!debug) {
                    return;
                  }
		}

		// Negative qualities other than zero also land here.
		if (quality < 0.2D) {
                  setGravity(0.0D);
                  setNodeIterations(2);
                  setEdgeIterations(1);
                  if (!debug) {
                    return;
                  }
		}

		if (quality < 0.4D) {
                  setGravity(0.0D);
                  setNodeIterations(2);
                  setEdgeIterations(2);
                  if (!debug) {
                    return;
                  }
		}

		// This range uses the same values as the one below 0.4.
		if (quality < 0.5D) {
                  setGravity(0.0D);
                  setNodeIterations(2);
                  setEdgeIterations(2);
                  if (!debug) {
                    return;
                  }
		}

		if (quality < 0.6D) {
                  setGravity(0.0D);
                  setNodeIterations(3);
                  setEdgeIterations(2);
                  if (!debug) {
                    return;
                  }
		}

		if (quality < 0.7D) {
                  setGravity(0.0D);
                  setNodeIterations(3);
                  setEdgeIterations(3);
                  if (!debug) {
                    return;
                  }
		}

		if (quality < 0.8D) {
                  setGravity(0.1D);
                  setNodeIterations(3);
                  setEdgeIterations(3);
                  if (!debug) {
                    return;
                  }
		}

		if (quality < 0.9D) {
                  setGravity(0.3D);
                  setNodeIterations(3);
                  setEdgeIterations(3);
                  if (!debug) {
                    return;
                  }
		}

		if (quality < 1.0D) {
                  setGravity(0.6D);
                  setNodeIterations(3);
                  setEdgeIterations(3);
                  if (!debug) {
                    return;
                  }
		}

                // This covers quality 1.0 and above, and NaN too, since every comparison above is
                // false for NaN.
                setGravity(2.0D);
                setNodeIterations(3);
                setEdgeIterations(3);
	}
}
