package app.layout.organic;

import app.graph.Node;
import app.layout.Bounds;
import app.layout.LayoutGraph;

/**
 * Size data of the nodes of a graph.
 */
public class GraphData {
  private final LayoutGraph graph;
  private final double averageNodeSize;

  GraphData(LayoutGraph graph) {
    this.graph = graph;
    Node[] nodes = graph.getNodeArray();
    double sum = 0;
    for (int i = 0; i < nodes.length; i++) {
      sum += getNodeData(nodes[i]).getSize();
    }
    averageNodeSize = nodes.length == 0 ? 0 : sum / nodes.length;
  }

  public LayoutGraph getGraph() {
    return graph;
  }

  /**
   * The average of the sizes of all nodes.
   */
  public double getAverageNodeSize() {
    return averageNodeSize;
  }

  public NodeData getNodeData(Node node) {
    return new NodeData(graph.getBounds(node));
  }

  /**
   * Size data of one node.
   */
  public static class NodeData {
    private final double size;

    NodeData(Bounds bounds) {
      size = (bounds.getWidth() + bounds.getHeight()) / 2;
    }

    /**
     * The mean of the node's width and height.
     */
    public double getSize() {
      return size;
    }
  }
}
