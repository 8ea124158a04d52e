package app.layout;

import app.graph.DataProvider;
import app.graph.Node;
import app.layout.organic.grid.GridMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph of nodes with bounds and undirected edges, plus data providers stored under keys.
 */
public class LayoutGraph {
  private final List nodes = new ArrayList();
  private final Map bounds = new HashMap();
  private final Map neighbors = new HashMap();
  private final Map dataProviders = new HashMap();
  private final List metrics = new ArrayList();
  private int version;

  /**
   * Creates a node with the given bounds.
   */
  public Node createNode(double x, double y, double width, double height) {
    Node node = new Node();
    nodes.add(node);
    bounds.put(node, new Bounds(x, y, width, height));
    neighbors.put(node, new ArrayList());
    version++;
    return node;
  }

  /**
   * Creates an edge between the two nodes.
   */
  public void createEdge(Node source, Node target) {
    ((List) neighbors.get(source)).add(target);
    ((List) neighbors.get(target)).add(source);
  }

  /**
   * The nodes connected to the given node by an edge, in either direction.
   */
  public List getNeighbors(Node node) {
    return (List) neighbors.get(node);
  }

  /**
   * The number of nodes.
   */
  public int nodeCount() {
    return nodes.size();
  }

  /**
   * The nodes, in the order they were created.
   */
  public Node[] getNodeArray() {
    return (Node[]) nodes.toArray(new Node[nodes.size()]);
  }

  /**
   * A number that grows with each node created.
   */
  public int getVersion() {
    return version;
  }

  /**
   * The bounds of the node.
   */
  public Bounds getBounds(Node node) {
    return (Bounds) bounds.get(node);
  }

  /**
   * Sets the bounds of the node.
   */
  public void setBounds(Node node, Bounds newBounds) {
    bounds.put(node, newBounds);
  }

  /**
   * Stores the provider under the key.
   */
  public void addDataProvider(Object key, DataProvider provider) {
    dataProviders.put(key, provider);
  }

  /**
   * The provider stored under the key, or <code>null</code> if there is none.
   */
  public DataProvider getDataProvider(Object key) {
    return (DataProvider) dataProviders.get(key);
  }

  /**
   * Removes the provider stored under the key.
   */
  public void removeDataProvider(Object key) {
    dataProviders.remove(key);
  }

  /**
   * Attaches metrics that are told about every node move.
   */
  public void attach(GridMetrics gridMetrics) {
    metrics.add(gridMetrics);
  }

  /**
   * Detaches the metrics.
   */
  public void detach(GridMetrics gridMetrics) {
    metrics.remove(gridMetrics);
  }

  /**
   * The attached metrics.
   */
  public List getMetrics() {
    return metrics;
  }
}
