package app.layout.organic;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout step that moves the nodes by the sum of its force models.
 */
abstract class ForceLayoutStep {
  /**
   * The force models, applied in their order.
   */
  List forceModels = new ArrayList();
  /**
   * Turns the accumulated force of a node into its move.
   */
  DisplacementModel displacementModel = new DisplacementModel();
  /**
   * Applied to each node after it moved: marks it placed unless it is finished or frozen.
   */
  ForceModel placementModel = (node, context, scratch) -> {
    if (!node.isFinished() && !node.isFrozen()) {
      ((OrganicNodeState) node).setPlaced(true);
    }
    return scratch;
  };

  /**
   * Moves the nodes once.
   */
  abstract void layoutNodes(LayoutContext context);

  /**
   * Forgets what the step cached about the graph.
   */
  abstract void reset();
}
