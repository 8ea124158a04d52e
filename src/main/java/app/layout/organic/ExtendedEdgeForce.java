package app.layout.organic;

/**
 * Edge force of {@link OrganicSettingsFeature}: each neighbour pulls by its weight over the node's
 * own.
 */
class ExtendedEdgeForce extends EdgeForce {
  @Override
  double weigh(NodeState node, NodeState other) {
    return other.getWeight() / node.getWeight();
  }
}
