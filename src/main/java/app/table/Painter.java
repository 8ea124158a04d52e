package app.table;

import java.awt.Graphics2D;

/**
 * Draws nodes and edges with the colours of a model.
 */
public interface Painter {
	/**
	 * Returns the model the next drawing uses.
	 */
	PaintModel getModel();

	/**
	 * Draws the node's rectangle.
	 */
	void drawNode(Graphics2D g, Node node);

	/**
	 * Draws the edge as a line between its nodes' centres.
	 */
	void drawEdge(Graphics2D g, Edge edge);
}
