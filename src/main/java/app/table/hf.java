package app.table;

/**
 * Realizer configuration component that changes the realizer it is applied to.
 */
public interface hf {
	/**
	 * Applies this component to the realizer; called before the realizer's refresh hooks.
	 */
	void applyTo(GenericRealizer r);
}
