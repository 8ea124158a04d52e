package app.table;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Prints a poster of columns x rows pages with a title across its top.
 */
public class PagePrinter implements Printable {
	private final int columns, rows;
	private PageElement title;
	// the page being printed, read by the title's layout
	Graphics2D canvas;
	PageFormat pageFormat;
	int xFraction, yFraction;
	double scale;

	/**
	 * Makes a printer of a poster of the given size in pages.
	 */
	public PagePrinter(int columns, int rows) {
		this.columns = columns;
		this.rows = rows;
	}

	/**
	 * Sets the title printed across the poster's top.
	 */
	public void setTitle(PageElement title) {
		this.title = title;
		title.owner = this;
	}

	/**
	 * Lays the title out for the page and draws its text inside its bounds.
	 */
	public int print(Graphics g, PageFormat pf, int page) {
		if (page >= columns * rows) {
			return NO_SUCH_PAGE;
		}
		canvas = (Graphics2D) g;
		pageFormat = pf;
		xFraction = page % columns;
		yFraction = page / columns;
		scale = columns;
		title.layout();
		if (!title.bounds.isEmpty()) {
			// text at the band's left, 10 below its top
			Rectangle2D r = title.layout.getBounds();
			title.layout.draw(canvas, (float) (title.bounds.x - r.getX()), (float) (title.bounds.y + 10 - r.getY()));
		}
		return PAGE_EXISTS;
	}
}
