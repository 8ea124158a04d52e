/*
 * Checks DefaultOrganicLayout end to end through the test Recorder, and checks NodeForce, NodeGrid
 * and GridMetrics directly on a context built by Recorder.contextOf.
 */
package app.layout.organic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.graph.Node;
import app.layout.LayoutGraph;
import app.layout.organic.grid.GridMetrics;
import app.layout.organic.grid.NodeGrid;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DefaultOrganicLayoutTest {
  @Test
  public void layoutSeparatesOverlapsAndShortensEdges() {
    LayoutGraph graph = new LayoutGraph();
    Node a = graph.createNode(0, 0, 40, 40);
    Node b = graph.createNode(10, 5, 40, 40);
    Node c = graph.createNode(250, 0, 40, 40);
    graph.createEdge(a, c);
    DefaultOrganicLayout layout = new DefaultOrganicLayout();
    layout.setEdgeStrength(0.5);
    layout.applyQualityPreset(0.5);
    // Edge strength 0.5 with quality 0.5 must give 2 edge iterations.
    assertEquals(2, layout.getEdgeIterations());
    new Recorder().run(graph, layout);
    // a and b start only 10 and 5 apart in x and y with sizes of 40, so they overlap; afterwards
    // they must be at least 40 apart, and the edge must pull c nearer to a than 250.
    assertTrue(Recorder.distance(graph, a, b) >= 40);
    assertTrue(Recorder.distance(graph, a, c) < 250);
  }

  @Test
  public void nodeGridIsFoundOnlyWhileTheLayoutRuns() {
    LayoutGraph graph = new LayoutGraph();
    Node a = graph.createNode(0, 0, 40, 40);
    Node b = graph.createNode(50, 0, 40, 40);
    // At x 5000 this node lies far outside the cells around a, so it must never show up in near.
    graph.createNode(5000, 0, 40, 40);
    List near = new ArrayList();
    Recorder recorder = new Recorder();
    recorder.postIteration = (context, g) -> {
      near.clear();
      Vector3 p = g.getNodeState(a).getPosition();
      near.addAll(NodeGridFeature.getNodeGridFor(context.getGraphData()).getNodes(p.getX(), p.getY()));
      assertTrue(NodeGridFeature.findNodeGrid(g.getGraph()) != null);
    };
    recorder.run(graph, new DefaultOrganicLayout());
    // near is cleared every iteration, so this checks the last iteration only.
    assertEquals(2, near.size());
    assertTrue(near.contains(recorder.state(a)) && near.contains(recorder.state(b)));
    // Once the run ends the grid is gone, and a fresh graph never had one; both lookups must throw
    // IllegalStateException.
    assertNoGrid(graph);
    assertNoGrid(new LayoutGraph());
  }

  private static void assertNoGrid(LayoutGraph graph) {
    try {
      NodeGridFeature.findNodeGrid(graph);
      fail();
    } catch (IllegalStateException expected) {
    }
  }

  @Test
  public void gridFollowsMovesAndLimitsTheNodeForce() {
    LayoutGraph layoutGraph = new LayoutGraph();
    // average size 200, so the two keep a distance of 800
    Node a = layoutGraph.createNode(0, 0, 400, 400);
    Node b = layoutGraph.createNode(500, 0, 400, 400);
    LayoutContext context = Recorder.contextOf(layoutGraph);
    OrganicGraph graph = context.getGraph();
    OrganicNodeState moved = graph.getNodeState(a);
    // Without a grid every state is a candidate; b is nearer than the 800 the two keep, so a is
    // pushed towards negative x.
    assertTrue(new NodeForce().computeForce(moved, context, new SimpleVector3()).getX() < 0);

    NodeGrid grid = new NodeGrid(100);
    grid.add(moved);
    grid.add(graph.getNodeState(b));
    layoutGraph.addDataProvider(NodeGridFeature.NODE_GRID_KEY, grid);
    // With cell size 100, b lies 500 / 100 = 5 cells to the right of a, outside the 3 by 3 block
    // getNodes returns, so a gets no push.
    assertEquals(0, new NodeForce().computeForce(moved, context, new SimpleVector3()).getX(), 0);

    // Once the metrics are attached, setPosition must move the state out of its old cell into the
    // cell of (1000, 1000).
    layoutGraph.attach(new GridMetrics(grid));
    moved.setPosition(1000, 1000, 0);
    assertTrue(grid.getNodes(1000, 1000).contains(moved));
    assertFalse(grid.getNodes(200, 200).contains(moved));
  }
}
