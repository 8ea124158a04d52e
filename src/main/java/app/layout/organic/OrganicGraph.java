package app.layout.organic;

import app.graph.Node;
import app.layout.LayoutGraph;
import app.layout.organic.grid.GridMetrics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The states of the nodes of a {@link LayoutGraph} during a layout, with the sums of their
 * positions and weights.
 */
public class OrganicGraph {
  /**
   * The temperature each node starts with.
   */
  static final double START_TEMPERATURE = 0.5D;
  private final LayoutGraph graph;
  private final Map states = new LinkedHashMap();
  private final MutableVector3 positionSum = new SimpleVector3();
  private final MutableVector3 squaredPositionSum = new SimpleVector3();
  private double weightSum;
  private double squaredWeightSum;
  private double averageWeight;

  /**
   * Creates the state of each node of the graph, at the start temperature.
   */
  public OrganicGraph(LayoutGraph graph) {
    this.graph = graph;
    Node[] nodes = graph.getNodeArray();
    for (int i = 0; i < nodes.length; i++) {
      OrganicNodeState state = new OrganicNodeState(this, nodes[i]);
      states.put(nodes[i], state);
      // The state's constructor does not count its weight, so it is added here.
      addToWeightSum(this, state.getWeight());
      addToSquaredWeightSum(this, state.getWeight() * state.getWeight());
      state.setTemperature(START_TEMPERATURE);
    }
    weightsChanged(this);
  }

  /**
   * The graph the states belong to.
   */
  public LayoutGraph getGraph() {
    return graph;
  }

  /**
   * The version of the graph's nodes.
   */
  public int getVersion() {
    return graph.getVersion();
  }

  /**
   * The state of the node.
   */
  public OrganicNodeState getNodeState(Node node) {
    return (OrganicNodeState) states.get(node);
  }

  /**
   * The states of all nodes, in the order of the graph's nodes.
   */
  Collection getNodeStates() {
    return states.values();
  }

  /**
   * The centre of all nodes: their position sum over their count.
   */
  static Vector3 centreOf(OrganicGraph graph) {
    int count = graph.graph.nodeCount();
    Vector3 sum = graph.positionSum;
    return new SimpleVector3(sum.getX() / count, sum.getY() / count, sum.getZ() / count);
  }

  /**
   * Tells the metrics attached to the graph that a node moved.
   */
  void nodeMoved(NodeState node, double oldX, double oldY, double oldZ, double x, double y, double z) {
    for (Iterator it = graph.getMetrics().iterator(); it.hasNext(); ) {
      ((GridMetrics) it.next()).nodeMoved(node, oldX, oldY, x, y);
    }
  }

  /**
   * The average weight of the nodes.
   */
  double getAverageWeight() {
    return averageWeight;
  }

  static LayoutGraph geometryOf(OrganicGraph graph) {
    return graph.graph;
  }

  static MutableVector3 positionSumOf(OrganicGraph graph) {
    return graph.positionSum;
  }

  static MutableVector3 squaredPositionSumOf(OrganicGraph graph) {
    return graph.squaredPositionSum;
  }

  static void addToWeightSum(OrganicGraph graph, double delta) {
    graph.weightSum += delta;
  }

  static void addToSquaredWeightSum(OrganicGraph graph, double delta) {
    graph.squaredWeightSum += delta;
  }

  static void weightsChanged(OrganicGraph graph) {
    int count = graph.graph.nodeCount();
    graph.averageWeight = count == 0 ? 0 : graph.weightSum / count;
  }
}
