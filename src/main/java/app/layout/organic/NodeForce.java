package app.layout.organic;

import app.graph.DataProvider;
import app.layout.organic.grid.NodeGrid;

import java.util.Collection;
import java.util.Iterator;

/**
 * Pushes a node away from every other node that is nearer than the distance the two keep, by half
 * the shortfall. With a node grid, only the nodes the grid returns are looked at.
 */
class NodeForce extends IteratedForce {
  void addForce(NodeState node, Vector3 position, LayoutContext context, MutableVector3 sum) {
    for (Iterator it = candidates(position, context).iterator(); it.hasNext(); ) {
      NodeState other = (NodeState) it.next();
      double d = distance(position, other.getPosition());
      double shortfall = spacing(node, other) - d;
      if (other == node || shortfall <= 0) {
        continue;
      }
      double push = shortfall / 2 * weigh(node, other);
      if (d == 0) {
        // Coincident nodes are pushed in a random direction.
        double angle = context.getRandom().nextDouble() * 2 * Math.PI;
        sum.add(new SimpleVector3(Math.cos(angle) * push, Math.sin(angle) * push, 0));
      } else {
        sum.add(toward(position, other.getPosition(), -push, d));
      }
    }
  }

  private static Collection candidates(Vector3 position, LayoutContext context) {
    DataProvider provider = context.getGraphData().getGraph().getDataProvider(NodeGridFeature.NODE_GRID_KEY);
    if (provider != null) {
      return ((NodeGrid) provider.get(null)).getNodes(position.getX(), position.getY());
    }
    return context.getGraph().getNodeStates();
  }
}
