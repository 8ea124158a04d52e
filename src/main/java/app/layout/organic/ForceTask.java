package app.layout.organic;

/**
 * Applies the force models of a step to one node.
 */
class ForceTask implements Runnable {
  private final NodeShuffler step;
  private final OrganicNodeState nodeState;
  private final LayoutContext context;

  ForceTask(NodeShuffler step, OrganicNodeState nodeState, LayoutContext context) {
    this.step = step;
    this.nodeState = nodeState;
    this.context = context;
  }

  OrganicNodeState getNodeState() {
    return nodeState;
  }

  public void run() {
    step.layoutNode(nodeState, context);
  }
}
