/*
 * Checks RealizerConfigRegistry, reached through GenericRealizer.getRegistry(). It holds named
 * configuration maps keyed by the component interfaces in KEYS, with lookup by name and key and a
 * read-only live view of the names. Its setConfiguration applies the components and then refreshes
 * state and view.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RealizerConfigRegistryTest {
	/**
	 * The key classes a configuration map may hold components for.
	 */
	static final Class[] KEYS = {fb.class, fX.class, da.class, fo.class, cw.class, av.class, bm.class, lA.class,
			gH.class, db.class, dv.class, a.a.a.b.class, il.class, hf.class, d0.class, gl.class, fy.class};
	final RealizerConfigRegistry reg = GenericRealizer.getRegistry();
	final List log = new ArrayList();

	/**
	 * Implements every key, so one instance fits each slot.
	 */
	static class All implements fb, fX, da, fo, cw, av, bm, lA, gH, db, dv, a.a.a.b, il, hf, d0, gl, fy {
		public void applyTo(GenericRealizer r) {
		}
	}

	@Test
	public void componentsReadBackByKeyClass() {
		// Taken before any adding, the name set is a live view: it later shows "full", loses it
		// after removal, and rejects adds.
		Set names = reg.getConfigNames();
		Map m = reg.newConfigMap();
		for (int i = 0; i < KEYS.length; i++) {
			m.put(KEYS[i], new All());
		}
		reg.addConfiguration("full", m);
		reg.addConfiguration("empty", reg.newConfigMap());
		for (int i = 0; i < KEYS.length; i++) {
			assertSame(m.get(KEYS[i]), reg.getComponent("full", KEYS[i]));
			assertNull(reg.getComponent("empty", KEYS[i]));
		}
		// An unknown name, or a key that is not in the map, gives null rather than an error.
		assertNull(reg.getComponent("nope", fb.class));
		assertNull(reg.getComponent("full", String.class));
		assertTrue(names.contains("full"));
		reg.removeConfiguration("full");
		assertFalse(names.contains("full"));
		try {
			names.add("x");
			fail();
		} catch (UnsupportedOperationException expected) {
		}
	}

	@Test
	public void setConfigurationAppliesBeforeRefresh() {
		GenericRealizer r = new GenericRealizer() {
			protected void refreshState() {
				log.add("state");
			}

			protected void refreshView() {
				log.add("view");
			}
		};
		Map m = reg.newConfigMap();
		m.put(hf.class, new All() {
			public void applyTo(GenericRealizer g) {
				log.add("apply");
			}
		});
		reg.addConfiguration("look", m);
		reg.setConfiguration(r, "look");
		// Setting the same configuration a second time adds nothing to the log, and the first call
		// applied the component before refreshing state and then view.
		reg.setConfiguration(r, "look");
		assertEquals(Arrays.asList("apply", "state", "view"), log);
		RealizerConfig c = r.config;
		assertEquals("look", c.name);
		try {
			// An unknown name throws, with the name in the message.
			reg.setConfiguration(r, "missing");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("missing"));
		}
		reg.removeConfiguration("look");
		// Removing a configuration leaves a realizer's config in place and makes no further calls.
		assertSame(c, r.config);
		assertEquals(3, log.size());
	}
}
