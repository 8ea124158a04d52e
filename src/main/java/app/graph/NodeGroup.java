package app.graph;

/**
 * A group of nodes that is moved as a whole.
 */
public class NodeGroup {
}
