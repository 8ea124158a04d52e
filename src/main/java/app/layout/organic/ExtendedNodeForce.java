package app.layout.organic;

/**
 * Node force of {@link OrganicSettingsFeature}: pinned, finished and frozen nodes get no force, and
 * a node does not push its ancestors or descendants.
 */
class ExtendedNodeForce extends NodeForce {
  ExtendedNodeForce(OrganicSettingsFeature feature) {
  }

  @Override
  public Vector3 computeForce(NodeState node, LayoutContext context, MutableVector3 scratch) {
    if (OrganicSettingsFeature.isPinned(node) || OrganicSettingsFeature.isFixedNode(node)) {
      return scratch;
    }
    return super.computeForce(node, context, scratch);
  }

  @Override
  double weigh(NodeState node, NodeState other) {
    return OrganicSettingsFeature.isLinked(node, other) || OrganicSettingsFeature.isLinked(other, node) ? 0.0D : 1.0D;
  }
}
