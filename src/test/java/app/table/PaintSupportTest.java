/*
 * Checks that a Painter from PaintSupport draws with the support's current model. Nodes are drawn
 * in the first colour with an outline in the second, and edges in the second. A model set later is
 * seen by a painter fetched before it.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PaintSupportTest {
	@Test
	public void painterDrawsWithCurrentModel() {
		BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		PaintSupport s = new PaintSupport(new PaintModel(Color.RED, Color.BLUE));
		Painter p = s.getPainter();
		Node a = new Node(10, 10, 20, 20), b = new Node(60, 10, 20, 20);
		p.drawNode(g, a);
		p.drawEdge(g, new Edge(a, b));
		// (20, 14) lies inside node a, (10, 15) on its left border, and (45, 20) halfway between
		// the centres on the edge line.
		assertEquals(Color.RED.getRGB(), img.getRGB(20, 14));
		assertEquals(Color.BLUE.getRGB(), img.getRGB(10, 15));
		assertEquals(Color.BLUE.getRGB(), img.getRGB(45, 20));
		PaintModel m = new PaintModel(Color.GREEN, Color.YELLOW);
		s.setModel(m);
		// The painter fetched earlier reads the new model.
		assertSame(m, p.getModel());
		p.drawNode(g, a);
		assertEquals(Color.GREEN.getRGB(), img.getRGB(20, 14));
		assertEquals(Color.YELLOW.getRGB(), img.getRGB(10, 15));
	}
}
