/*
 * Adapts a PaintSupport to the Painter interface, forwarding the model lookup and every node or
 * edge drawing call to it unchanged.
 */
package app.table;

import java.awt.Graphics2D;

final class DelegatingRenderer implements Painter {
	private final PaintSupport outer;

	DelegatingRenderer(PaintSupport outer) {
		this.outer = outer;
	}

	public PaintModel getModel() {
		return outer.currentModel();
	}

	public void drawNode(Graphics2D g, Node node) {
		outer.paintNode(g, node);
	}

	public void drawEdge(Graphics2D g, Edge edge) {
		outer.paintEdge(g, edge);
	}
}
