package app.table;

import a.event.Listener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fires events to its listeners.
 */
public class EventSource {
	private final List listeners = new ArrayList();
	private final ListenerCallback dispatcher = new ListenerDispatcher(this);

	/**
	 * Adds a listener; listeners are called in the order added.
	 */
	public void addListener(Listener lis) {
		listeners.add(lis);
	}

	/**
	 * Hands every listener this source.
	 */
	public void fireEvent() {
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			dispatcher.dispatch((Listener) it.next());
		}
	}
}
