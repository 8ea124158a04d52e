package app.layout.organic;

import app.layout.Bounds;

/**
 * Pulls a node back towards where it started: the centre of its bounds in the graph.
 */
class TrackForce implements ForceModel {
  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    Bounds start = context.getGraphData().getGraph().getBounds(node.getNodeLayout());
    Vector3 p = node.getPosition();
    scratch.set(start.getX() + start.getWidth() / 2 - p.getX(), start.getY() + start.getHeight() / 2 - p.getY(), -p.getZ());
    return scratch;
  }
}
