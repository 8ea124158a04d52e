package app.table;

/**
 * A realizer whose look comes from a configuration of the one {@link RealizerConfigRegistry}.
 */
public class GenericRealizer {
	private static final RealizerConfigRegistry registry = new RealizerConfigRegistry();

	RealizerConfig config = registry.getDefaultConfig();

	/**
	 * Returns the registry that all realizers share.
	 */
	public static RealizerConfigRegistry getRegistry() {
		return registry;
	}

	/**
	 * Called after a configuration is applied; does nothing here.
	 */
	protected void refreshState() {
	}

	/**
	 * Called after refreshState; does nothing here.
	 */
	protected void refreshView() {
	}
}
