/*
 * Keeps named component sets for generic realizers and applies them. A map of Class keys to
 * component objects is copied into a RealizerConfig stored under a name. Realizers are then bound
 * to a config by name, and the config's components can be looked up by class. Binding a realizer
 * runs one component against it first and then refreshes its state and view.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigRegistry {
	private final RealizerConfig defaultConfig;
	/**
	 * Keys are configuration names and values are RealizerConfig objects.
	 */
	Map configs;
	/**
	 * This is a read-only live view of the keys of configs, so it follows later adds and removes.
	 */
	Set configNames;
	private static final long cipherKey = LongPacker.create(8005978332903537970L, 2149919239283327361L, null).unpack(47209154840108L);

	RealizerConfigRegistry() {
		final long mask = cipherKey ^ 0x24ecaa7d4fe7L;
		defaultConfig = new RealizerConfig("DEFAULT");
		configs = new HashMap();
		configNames = Collections.unmodifiableSet(configs.keySet());
	}

	public Map newConfigMap() {
		return new HashMap();
	}

	/**
	 * A name that is already present is replaced, so realizers bound earlier keep their old config
	 * object.
	 */
	public void addConfiguration(String configName, Map config) {
		RealizerConfig c = createConfiguration(configName, config);
		configs.put(configName, c);
	}

	/**
	 * Returns null both for an unknown name and for a key class that is not one of those the
	 * config holds.
	 */
	public Object getComponent(String configName, Class key) {
		final long mask = cipherKey ^ 0x7348298706f8L;
		RealizerConfig c = (RealizerConfig) configs.get(configName);
		if (c == null) {
			return null;
		} else if (fb.class == key) {
			return c.fbImpl;
		} else if (fX.class == key) {
			return c.fXImpl;
		} else if (da.class == key) {
			return c.daImpl;
		} else if (fo.class == key) {
			return c.foImpl;
		} else if (cw.class == key) {
			return c.cwImpl;
		} else if (av.class == key) {
			return c.avImpl;
		} else if (bm.class == key) {
			return c.bmImpl;
		} else if (lA.class == key) {
			return c.lAImpl;
		} else if (gH.class == key) {
			return c.gHImpl;
		} else if (db.class == key) {
			return c.dbImpl;
		} else if (dv.class == key) {
			return c.dvImpl;
		} else if (a.a.a.b.class == key) {
			return c.bImpl;
		} else if (il.class == key) {
			return c.ilImpl;
		} else if (hf.class == key) {
			return c.hfImpl;
		} else if (d0.class == key) {
			return c.d0Impl;
		} else if (gl.class == key) {
			return c.glImpl;
		} else if (fy.class == key) {
			return c.fyImpl;
		} else {
			return null;
		}
	}

	RealizerConfig getDefaultConfig() {
		return defaultConfig;
	}

	/**
	 * Unlike getComponent, an unknown name here throws IllegalArgumentException instead of
	 * returning null.
	 */
	RealizerConfig getConfiguration(String configName) {
		final long mask = cipherKey ^ 0x7844c3305b9L;
		RealizerConfig r = (RealizerConfig) configs.get(configName);
		if (r == null) {
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + '\"');
		}
		return r;
	}

	/**
	 * The check is by identity, so rebinding to the same config object does nothing, while a
	 * config re-added under the same name counts as new and is applied again.
	 */
	public void setConfiguration(GenericRealizer r, String configName) {
		RealizerConfig c = getConfiguration(configName);
		if (r.config != c) {
			r.config = c;
			applyConfiguration(r);
		}
	}

	public Set getConfigNames() {
		return configNames;
	}

	public void removeConfiguration(String configName) {
		configs.remove(configName);
	}

	/**
	 * The component from hfImpl, if set, runs before the state and view refresh, so the refresh
	 * sees whatever it changed.
	 */
	static void applyConfiguration(GenericRealizer r) {
		final hf m = r.config.hfImpl;
		if (m != null) {
			m.applyTo(r);
		}
		r.refreshState();
		r.refreshView();
	}

	/**
	 * The config built here is bound directly to the realizer and is never entered in the name
	 * map.
	 */
	static void installConfiguration(GenericRealizer r, String context, Map map) {
		r.config = createConfiguration(context, map);
		applyConfiguration(r);
	}

	/**
	 * Each class key that is absent from the map leaves its field null. A value stored under a
	 * class key it does not match fails the cast with ClassCastException.
	 */
	private static RealizerConfig createConfiguration(String context, Map key2component) {
		final long mask = cipherKey ^ 0x92d98539ea0L;
		RealizerConfig conf = new RealizerConfig(context);
		conf.fbImpl = (fb) key2component.get(fb.class);
		conf.fXImpl = (fX) key2component.get(fX.class);
		conf.daImpl = (da) key2component.get(da.class);
		conf.foImpl = (fo) key2component.get(fo.class);
		conf.cwImpl = (cw) key2component.get(cw.class);
		conf.avImpl = (av) key2component.get(av.class);
		conf.bmImpl = (bm) key2component.get(bm.class);
		conf.lAImpl = (lA) key2component.get(lA.class);
		conf.gHImpl = (gH) key2component.get(gH.class);
		conf.dbImpl = (db) key2component.get(db.class);
		conf.dvImpl = (dv) key2component.get(dv.class);
		conf.bImpl = (a.a.a.b) key2component.get(a.a.a.b.class);
		conf.ilImpl = (il) key2component.get(il.class);
		conf.hfImpl = (hf) key2component.get(hf.class);
		conf.d0Impl = (d0) key2component.get(d0.class);
		conf.glImpl = (gl) key2component.get(gl.class);
		conf.fyImpl = (fy) key2component.get(fy.class);
		return conf;
	}
}
