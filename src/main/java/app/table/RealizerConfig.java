package app.table;

/**
 * A named set of realizer components, one field per component type.
 */
final class RealizerConfig {
	final String name;
	fb fbImpl;
	fX fXImpl;
	da daImpl;
	fo foImpl;
	cw cwImpl;
	av avImpl;
	bm bmImpl;
	lA lAImpl;
	gH gHImpl;
	db dbImpl;
	dv dvImpl;
	a.a.a.b bImpl;
	il ilImpl;
	hf hfImpl;
	d0 d0Impl;
	gl glImpl;
	fy fyImpl;

	RealizerConfig(String name) {
		this.name = name;
	}
}
