package app.table;

import a.event.Listener;

/**
 * Hands an event to one listener.
 */
interface ListenerCallback {
	void dispatch(Listener lis);
}
