package app.table;

/**
 * A painted edge between two nodes.
 */
public class Edge {
	/** The end nodes. */
	public final Node source, target;

	/**
	 * Makes an edge from source to target.
	 */
	public Edge(Node source, Node target) {
		this.source = source;
		this.target = target;
	}
}
