package app.layout.organic;

/**
 * Pulls a node towards the centre of all nodes, with its weight over the average weight as length.
 */
class GravityForce implements ForceModel {
  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    OrganicGraph graph = context.getGraph();
    Vector3 centre = OrganicGraph.centreOf(graph);
    double d = IteratedForce.distance(node.getPosition(), centre);
    if (d > 0) {
      Vector3 pull = IteratedForce.toward(node.getPosition(), centre, node.getWeight() / graph.getAverageWeight(), d);
      scratch.set(pull.getX(), pull.getY(), pull.getZ());
    }
    return scratch;
  }
}
