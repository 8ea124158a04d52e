package app.layout.organic.grid;

import app.graph.DataProvider;
import app.layout.organic.NodeState;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sorts node states into square cells by their position, so the states near a point can be found
 * without looking at all of them.
 */
public class NodeGrid implements DataProvider {
  private final double cellSize;
  private final Map cells = new HashMap();

  public NodeGrid(double cellSize) {
    this.cellSize = cellSize;
  }

  /**
   * Returns this grid.
   */
  public Object get(Object key) {
    return this;
  }

  /**
   * Removes all states.
   */
  public void clear() {
    cells.clear();
  }

  /**
   * Adds the state to the cell of its position.
   */
  public void add(NodeState node) {
    Point cell = cellOf(node.getPosition().getX(), node.getPosition().getY());
    List states = (List) cells.get(cell);
    if (states == null) {
      cells.put(cell, states = new ArrayList());
    }
    states.add(node);
  }

  /**
   * Removes the state from the cell of the given point.
   */
  public void remove(NodeState node, double x, double y) {
    List states = (List) cells.get(cellOf(x, y));
    if (states != null) {
      states.remove(node);
    }
  }

  /**
   * The states in the cell of the given point and in the eight cells around it.
   */
  public List getNodes(double x, double y) {
    Point cell = cellOf(x, y);
    List result = new ArrayList();
    for (int i = -1; i <= 1; i++) {
      for (int k = -1; k <= 1; k++) {
        List states = (List) cells.get(new Point(cell.x + i, cell.y + k));
        if (states != null) {
          result.addAll(states);
        }
      }
    }
    return result;
  }

  private Point cellOf(double x, double y) {
    return new Point((int) Math.floor(x / cellSize), (int) Math.floor(y / cellSize));
  }
}
