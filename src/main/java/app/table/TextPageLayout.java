/*
 * Sizes a text band for a printed page from the owner's page format, orientation, scroll fractions
 * and scale.
 */
package app.table;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class TextPageLayout extends PageElement {

	void layout() {
		bounds.setFrame(0, 0, 0, 0);
		// For null or empty text the bounds stay at zero and the previous text layout is kept.
		if (text == null || "".equals(text)) {
			return;
		}
		layout = new TextLayout(text, font, owner.canvas.getFontRenderContext());
		// The height adds 10 above and below the text, so text 12 high gives a band 32 high.
		double h = layout.getBounds().getHeight() + 2 * 10;
		final Paper p = owner.pageFormat.getPaper();
		// the band spans the imageable width of the page as seen in the current orientation
		if (owner.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
			bounds = new Rectangle2D.Double(p.getImageableX(), p.getImageableY(), p.getImageableWidth(), h);
		} else if (owner.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
			// For example, paper 842 high with imageable Y 72 and imageable height 698 gives x =
			// 72.
			double x = p.getHeight() - p.getImageableY() - p.getImageableHeight();
			double y = p.getImageableX();
			bounds = new Rectangle2D.Double(x, y, p.getImageableHeight(), h);
		} else if (owner.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
			double x = p.getImageableY();
			double y = p.getWidth() - p.getImageableX() - p.getImageableWidth();
			bounds = new Rectangle2D.Double(x, y, p.getImageableHeight(), h);
		}
		// Only the width is scaled; the height keeps its unscaled value.
		bounds.x -= owner.xFraction * bounds.width;
		bounds.y -= owner.yFraction * owner.pageFormat.getImageableHeight();
		bounds.width *= owner.scale;
	}
}
