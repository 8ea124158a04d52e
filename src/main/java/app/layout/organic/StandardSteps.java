package app.layout.organic;

import app.graph.Node;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * The steps and forces that {@link OrganicSettingsFeature} always registers.
 */
class StandardSteps {
  private final NodeForce repulsionForce = new NodeForce();
  private final DistanceForce attractionForce = new DistanceForce();
  private final SpringForce centerForce = new SpringForce();

  /**
   * Gives every node its base size, the larger of its width and height, and, by a breadth-first
   * walk of each connected part, its parent: the node it was reached from. The first node of a
   * part has none.
   */
  LayoutHook getInitializer() {
    return (context, graph) -> {
      Set reached = new HashSet();
      for (Iterator it = graph.getNodeStates().iterator(); it.hasNext(); ) {
        OrganicNodeState first = (OrganicNodeState) it.next();
        first.setBaseSize(Math.max(first.getWidth(), first.getHeight()));
        if (!reached.add(first)) {
          continue;
        }
        first.setParent(null);
        LinkedList queue = new LinkedList();
        queue.add(first);
        while (!queue.isEmpty()) {
          OrganicNodeState parent = (OrganicNodeState) queue.removeFirst();
          for (Iterator n = graph.getGraph().getNeighbors(parent.getNodeLayout()).iterator(); n.hasNext(); ) {
            OrganicNodeState child = graph.getNodeState((Node) n.next());
            if (reached.add(child)) {
              child.setParent(parent);
              queue.add(child);
            }
          }
        }
      }
    };
  }

  /**
   * Moves the anchor of the centre force to the centre of all nodes, and sets its length and
   * weight to 1 plus twice the nodes' standard deviation from it and its stiffness to 1.
   */
  LayoutHook getPreIterationStep() {
    return (context, graph) -> {
      Vector3 centre = OrganicGraph.centreOf(graph);
      Vector3 squares = OrganicGraph.squaredPositionSumOf(graph);
      double variance = (squares.getX() + squares.getY() + squares.getZ()) / graph.getGraph().nodeCount()
          - (centre.getX() * centre.getX() + centre.getY() * centre.getY() + centre.getZ() * centre.getZ());
      double length = 1 + 2 * Math.sqrt(Math.max(0, variance));
      centerForce.setAnchor(centre);
      centerForce.setLength(length);
      centerForce.setWeight(length);
      centerForce.setStiffness(1);
    };
  }

  boolean isMultiThreaded() {
    return true;
  }

  NodeForce getRepulsionForce() {
    return repulsionForce;
  }

  DistanceForce getAttractionForce() {
    return attractionForce;
  }

  SpringForce getCenterForce() {
    return centerForce;
  }
}
