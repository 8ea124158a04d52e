package app.table;

import java.awt.Color;

/**
 * The colours to paint with.
 */
public class PaintModel {
	/** Fill colour of nodes. */
	public final Color fill;
	/** Colour of outlines and edges. */
	public final Color line;

	/**
	 * Makes a model of the two colours.
	 */
	public PaintModel(Color fill, Color line) {
		this.fill = fill;
		this.line = line;
	}
}
