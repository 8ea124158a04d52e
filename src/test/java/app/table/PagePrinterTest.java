/*
 * Checks how PagePrinter lays out and draws a TextPageLayout title band over a poster of columns
 * by rows pages. The band spans all columns, shifts with the page index and follows the
 * orientation's imageable area, while empty or null text gives an empty band with nothing drawn.
 * Drawing goes to a 620 by 800 image that starts black, and drawn() reports any pixel that is no
 * longer black.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import org.junit.Test;

public class PagePrinterTest {
	final BufferedImage img = new BufferedImage(620, 800, BufferedImage.TYPE_INT_RGB);
	final Graphics2D g = img.createGraphics();
	final TextPageLayout title = new TextPageLayout();
	final PageFormat pf = new PageFormat();

	PagePrinter printer(int columns, int rows, String text) {
		PagePrinter p = new PagePrinter(columns, rows);
		title.setText(text);
		p.setTitle(title);
		return p;
	}

	double bandHeight() {
		// The expected band height is the text bounds of "Graph" in the title font plus 20.
		return new TextLayout("Graph", title.font, g.getFontRenderContext()).getBounds().getHeight() + 20;
	}

	boolean drawn() {
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				// 0xff000000 is opaque black, which every pixel of a new TYPE_INT_RGB image reads
				// as.
				if (img.getRGB(x, y) != 0xff000000) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void titleSpansPoster() {
		// Two columns and one row give pages 0 and 1 only.
		PagePrinter p = printer(2, 1, "Graph");
		assertEquals(Printable.PAGE_EXISTS, p.print(g, pf, 0));
		assertTrue(drawn());
		assertEquals(Printable.PAGE_EXISTS, p.print(g, pf, 1));
		double w = pf.getImageableWidth();
		// On page 1 the band starts one imageable width to the left and is two widths wide, so the
		// title runs across both pages.
		assertEquals(new Rectangle2D.Double(pf.getImageableX() - w, pf.getImageableY(), 2 * w, bandHeight()), title.bounds);
		assertEquals(Printable.NO_SUCH_PAGE, p.print(g, pf, 2));
	}

	@Test
	public void landscapeBoundsFollowImageableArea() {
		PagePrinter p = printer(1, 2, "Graph");
		Paper paper = new Paper();
		// Width 500 and height 700 differ, so each landscape view swaps them.
		paper.setImageableArea(10, 20, 500, 700);
		pf.setPaper(paper);
		int[] orientations = {PageFormat.LANDSCAPE, PageFormat.REVERSE_LANDSCAPE};
		for (int i = 0; i < orientations.length; i++) {
			pf.setOrientation(orientations[i]);
			p.print(g, pf, 0);
			assertEquals(new Rectangle2D.Double(pf.getImageableX(), pf.getImageableY(), pf.getImageableWidth(), bandHeight()), title.bounds);
			// the second row shifts up by the height of the page as it is seen
			p.print(g, pf, 1);
			assertEquals(pf.getImageableY() - pf.getImageableHeight(), title.bounds.y, 0);
		}
	}

	@Test
	public void emptyOrNullTextGivesZeroBand() {
		// a band laid out before must not be kept or drawn
		printer(1, 1, "Graph").print(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), pf, 0);
		// Empty text and null text are treated the same.
		String[] texts = {"", null};
		for (int i = 0; i < texts.length; i++) {
			printer(1, 1, texts[i]).print(g, pf, 0);
			// Each case gives an all-zero rectangle and an untouched image.
			assertEquals(new Rectangle2D.Double(), title.bounds);
			assertFalse(drawn());
		}
	}
}
