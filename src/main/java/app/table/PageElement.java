package app.table;

import java.awt.Font;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * A text element laid out on the pages of a {@link PagePrinter}.
 */
public abstract class PageElement {
	PagePrinter owner;
	String text;
	Font font = new Font("Dialog", Font.PLAIN, 12);
	TextLayout layout;
	Rectangle2D.Double bounds = new Rectangle2D.Double();

	/**
	 * Sets the text; empty or null lays out a zero band.
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Sets the font of the text.
	 */
	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Computes layout and bounds for the owner's current page.
	 */
	abstract void layout();
}
