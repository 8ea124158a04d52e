/*
 * Delivers the wrapped event source to a listener, and hands origin-aware listeners the same
 * source again as an event origin.
 */
package app.table;

import a.event.Listener;

class ListenerDispatcher implements ListenerCallback {
	private final EventSource outer;

	ListenerDispatcher(EventSource outer) {
		this.outer = outer;
	}

	public void dispatch(Listener lis) {
		lis.handle(outer);
		if (lis instanceof OriginListener) {
			((OriginListener) lis).handleOrigin((EventOrigin) outer);
		}
	}
}
