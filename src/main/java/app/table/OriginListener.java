package app.table;

import a.event.Listener;

/**
 * A listener that, after handle, is also given the origin of the event.
 */
public interface OriginListener extends Listener {
	/**
	 * Called after handle with the source as an origin.
	 */
	void handleOrigin(EventOrigin origin);
}
