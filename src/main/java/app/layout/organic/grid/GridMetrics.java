package app.layout.organic.grid;

import app.layout.organic.NodeState;

/**
 * Keeps the cells of a {@link NodeGrid} in step with the moves of the nodes while it is attached to
 * a graph.
 *
 * @see app.layout.LayoutGraph#attach(GridMetrics)
 */
public class GridMetrics {
  private final NodeGrid grid;

  public GridMetrics(NodeGrid grid) {
    this.grid = grid;
  }

  /**
   * Moves the state from the cell of its old position to the cell of its new one.
   */
  public void nodeMoved(NodeState node, double oldX, double oldY, double newX, double newY) {
    grid.remove(node, oldX, oldY);
    grid.add(node);
  }
}
