package app.layout.organic;

/**
 * The bounds state of a node, made by {@link LayoutOperations#createNodeBounds(OrganicGraph, Object)}.
 */
public class NodeBoundsState {
}
