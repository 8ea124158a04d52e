package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints nodes and edges with its current model; its {@link Painter} forwards here.
 */
public class PaintSupport {
	private PaintModel model;
	private final Painter painter = new DelegatingRenderer(this);

	/**
	 * Makes a support that paints with the given model.
	 */
	public PaintSupport(PaintModel model) {
		this.model = model;
	}

	/**
	 * Sets the model the next painting uses.
	 */
	public void setModel(PaintModel model) {
		this.model = model;
	}

	/**
	 * Returns the current model.
	 */
	public PaintModel currentModel() {
		return model;
	}

	/**
	 * Fills the node's rectangle with the fill colour and draws its outline in the line colour.
	 */
	public void paintNode(Graphics2D g, Node node) {
		Rectangle2D r = new Rectangle2D.Double(node.x, node.y, node.width, node.height);
		g.setColor(model.fill);
		g.fill(r);
		g.setColor(model.line);
		g.draw(r);
	}

	/**
	 * Draws a line between the centres of the edge's nodes in the line colour.
	 */
	public void paintEdge(Graphics2D g, Edge edge) {
		Node s = edge.source, t = edge.target;
		g.setColor(model.line);
		g.draw(new Line2D.Double(s.x + s.width / 2, s.y + s.height / 2, t.x + t.width / 2, t.y + t.height / 2));
	}

	/**
	 * Returns the painter that forwards to this support.
	 */
	public Painter getPainter() {
		return painter;
	}
}
