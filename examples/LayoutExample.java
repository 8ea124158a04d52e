/*
 * Builds a six-node graph whose first two nodes overlap, saves each node's bounds, runs an organic
 * layout made of two features, and prints every node's bounds before and after.
 */
import app.graph.Node;
import app.layout.LayoutGraph;
import app.layout.organic.CoolDownFeature;
import app.layout.organic.DefaultOrganicLayout;
import app.layout.organic.GenericOrganicLayouter;

/**
 * Lays out a small graph with two overlapping nodes and prints each node's bounds before and after.
 */
public class LayoutExample {
  public static void main(String[] args) {
    LayoutGraph graph = new LayoutGraph();
    Node[] nodes = {
        graph.createNode(0, 0, 40, 40), graph.createNode(10, 10, 40, 40), graph.createNode(300, 0, 60, 30),
        graph.createNode(300, 300, 30, 30), graph.createNode(-200, 150, 40, 40), graph.createNode(500, 400, 50, 50)};
    // The edges form the chain 0-2-3-5 and a separate pair 1-4.
    graph.createEdge(nodes[0], nodes[2]);
    graph.createEdge(nodes[2], nodes[3]);
    graph.createEdge(nodes[3], nodes[5]);
    graph.createEdge(nodes[1], nodes[4]);
    // Keeping the old references is enough, because Bounds is immutable and doLayout stores new
    // Bounds objects through setBounds.
    Object[] before = new Object[nodes.length];
    for (int i = 0; i < nodes.length; i++) {
      before[i] = graph.getBounds(nodes[i]);
    }
    GenericOrganicLayouter layouter = new GenericOrganicLayouter();
    layouter.addFeature(new DefaultOrganicLayout());
    layouter.addFeature(new CoolDownFeature(0.95));
    layouter.doLayout(graph);
    for (int i = 0; i < nodes.length; i++) {
      System.out.println("node " + i + ": " + before[i] + " -> " + graph.getBounds(nodes[i]));
    }
  }
}
