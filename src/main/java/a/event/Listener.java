package a.event;

import app.table.EventSource;

/**
 * Receives the events of an {@link EventSource}.
 */
public interface Listener {
	/**
	 * Called with the source of each event.
	 */
	void handle(EventSource source);
}
