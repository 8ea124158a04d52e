/*
 * Checks listener dispatch. An EventSource calls its listeners in the order they were added and
 * passes itself, and an EventOrigin also calls handleOrigin on its listeners, after handle. A
 * plain source given an OriginListener still calls handle and then throws ClassCastException.
 */
package app.table;

import static org.junit.Assert.*;

import a.event.Listener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class EventSourceTest {
	/**
	 * Shared record of calls, where each entry is an id or marker followed by the object passed.
	 */
	final List log = new ArrayList();

	Listener listener(final String id) {
		return new OriginListener() {
			public void handle(EventSource s) {
				log.add(id);
				log.add(s);
			}

			public void handleOrigin(EventOrigin o) {
				log.add("origin");
				log.add(o);
			}
		};
	}

	@Test
	public void fireEventCallsListenersInOrder() {
		final EventSource s = new EventSource();
		for (final String id : new String[] {"a", "b"}) {
			s.addListener(new Listener() {
				public void handle(EventSource src) {
					log.add(id);
					log.add(src);
				}
			});
		}
		s.fireEvent();
		assertEquals(Arrays.asList("a", s, "b", s), log);
		log.clear();
		EventOrigin o = new EventOrigin();
		o.addListener(listener("c"));
		o.fireEvent();
		// handle comes before handleOrigin.
		assertEquals(Arrays.asList("c", o, "origin", o), log);
		log.clear();
		EventSource plain = new EventSource();
		plain.addListener(listener("d"));
		try {
			plain.fireEvent();
			fail();
		} catch (ClassCastException expected) {
		}
		// handle ran before the exception was thrown.
		assertEquals(Arrays.asList("d", plain), log);
	}
}
