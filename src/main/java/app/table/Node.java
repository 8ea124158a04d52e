package app.table;

/**
 * A painted node: its bounds.
 */
public class Node {
	/** The bounds. */
	public final double x, y, width, height;

	/**
	 * Makes a node with the given bounds.
	 */
	public Node(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
