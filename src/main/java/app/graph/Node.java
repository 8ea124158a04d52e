package app.graph;

/**
 * A node of a {@link app.layout.LayoutGraph}. The graph keeps everything known about it.
 */
public class Node {
}
