package app.layout.organic;

import app.graph.Node;

import java.util.Iterator;

/**
 * Pulls a node towards each neighbour that is farther than the distance the two keep, by half the
 * excess.
 */
class EdgeForce extends IteratedForce {
  void addForce(NodeState node, Vector3 position, LayoutContext context, MutableVector3 sum) {
    OrganicGraph graph = context.getGraph();
    for (Iterator it = graph.getGraph().getNeighbors(node.getNodeLayout()).iterator(); it.hasNext(); ) {
      NodeState other = graph.getNodeState((Node) it.next());
      double d = distance(position, other.getPosition());
      double excess = d - spacing(node, other);
      if (excess > 0) {
        sum.add(toward(position, other.getPosition(), excess / 2 * weigh(node, other), d));
      }
    }
  }
}
