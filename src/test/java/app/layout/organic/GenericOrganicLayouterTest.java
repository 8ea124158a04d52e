/*
 * Tests the organic layouter end to end and its parts. Most tests lay a LayoutGraph out through
 * the test-local Recorder, which adds the given features to a GenericOrganicLayouter, runs it and
 * keeps the final context. They then check where nodes ended up by the distance between their
 * bound centres. The other tests call node states, the quality preset and the force sliders
 * directly and check their numbers. One test turns the static OrganicLayouter.debugEnabled flag on
 * and puts it back in a finally block, so later tests run with it off.
 */
package app.layout.organic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.graph.Node;
import app.layout.LayoutGraph;
import org.junit.Test;

public class GenericOrganicLayouterTest {
  @Test
  public void layoutPushesOverlappingNodesApartAndPullsConnectedNodesNearer() {
    LayoutGraph graph = new LayoutGraph();
    // a and b are both 40 wide with centres 10 apart, so they overlap; c starts 600 away and is
    // tied to a by the only edge.
    Node a = graph.createNode(0, 0, 40, 40);
    Node b = graph.createNode(10, 0, 40, 40);
    Node c = graph.createNode(600, 0, 40, 40);
    graph.createEdge(a, c);
    new Recorder().run(graph, new OrganicLayouter());
    // Centres at least one node width apart show the overlap was pushed out, and 600 is where c
    // started from a.
    assertTrue(Recorder.distance(graph, a, b) >= 40);
    assertTrue(Recorder.distance(graph, a, c) < 600);
    // The layout moves c but keeps its 40 width.
    assertEquals(40, graph.getBounds(c).getWidth(), 0);
  }

  @Test
  public void strengthAndFunctionChangeWhatTheLayoutUses() {
    OrganicLayouter organic = new OrganicLayouter();
    // At strength 0, with the node model the layouter starts with, the coincident pair gets no
    // push and stays at distance 0.
    organic.setNodeStrength(0);
    assertEquals(0, coincidentPairDistance(organic), 0);
    // DEFAULT_FUNCTION still gives a factor of 1 at value 0, as the linear slider below shows, so
    // the same strength now separates the pair.
    organic.setNodeModel(ForceSlider.DEFAULT_FUNCTION);
    assertTrue(coincidentPairDistance(organic) >= 40);
  }

  /**
   * Lays out two 40 by 40 nodes placed on top of each other with the given layouter and returns
   * their centre distance.
   */
  private static double coincidentPairDistance(OrganicLayouter organic) {
    LayoutGraph graph = new LayoutGraph();
    Node a = graph.createNode(0, 0, 40, 40);
    Node b = graph.createNode(0, 0, 40, 40);
    new Recorder().run(graph, organic);
    return Recorder.distance(graph, a, b);
  }

  @Test
  public void forceStepRunsInBothModesAndLeavesPinnedNodesInPlace() {
    // Mode 0 runs single-threaded and mode 1 multi-threaded, on otherwise identical graphs.
    for (int mode = 0; mode < 2; mode++) {
      boolean multiThreaded = mode == 1;
      LayoutGraph graph = new LayoutGraph();
      // 40 nodes make batches of 14, 14 and 12, which all go to the parallel executor.
      Node[] nodes = new Node[40];
      for (int i = 0; i < nodes.length; i++) {
        // Node i goes to x = (i / 2) * 1000 + (i % 2) * 5, so pairs lie 1000 apart and each pair
        // overlaps by 35; for example nodes[3] sits at 1005 next to nodes[2] at 1000.
        nodes[i] = graph.createNode(i / 2 * 1000 + i % 2 * 5, 0, 40, 40);
      }
      Recorder recorder = new Recorder();
      // The initializer runs before the layout steps, so the mode and nodes[1]'s temperature of
      // 1.0 are in place for every iteration.
      recorder.initializer = (context, g) -> {
        context.getConfiguration().setMultiThreaded(multiThreaded);
        g.getNodeState(nodes[1]).setTemperature(1.0);
      };
      recorder.run(graph, new OrganicLayouter());
      assertEquals(multiThreaded, recorder.context.getConfiguration().isMultiThreaded());
      // nodes[1] keeps its start x of 5, so only its partner nodes[0] moves to clear the overlap.
      assertEquals(5, graph.getBounds(nodes[1]).getX(), 0);
      for (int i = 0; i < nodes.length; i += 2) {
        assertTrue(Recorder.distance(graph, nodes[i], nodes[i + 1]) >= 40);
      }
    }
  }

  @Test
  public void nodeStateFlagsAndGraphSums() {
    LayoutGraph layoutGraph = new LayoutGraph();
    layoutGraph.createNode(0, 0, 40, 20);
    Node n = layoutGraph.createNode(10, 10, 20, 20);
    OrganicGraph graph = new OrganicGraph(layoutGraph);
    OrganicNodeState state = graph.getNodeState(n);
    // The average size is 10 for this 20 by 20 node.
    assertEquals(10, state.getAverageSize(), 0);
    // Placed and constrained are set only with debugging on, and the finally block restores the
    // static flag for other tests.
    OrganicLayouter.debugEnabled = true;
    try {
      state.setPlaced(true);
      state.setConstrained(true);
      assertTrue(state.isLocked() && state.isPlaced());
    } finally {
      OrganicLayouter.debugEnabled = false;
    }
    // Clearing placed also clears locked.
    state.setPlaced(false);
    assertFalse(state.isLocked() || state.isPlaced());
    state.setPlaced(true);
    // Finishing clears placed and locked, and freezing then clears finished.
    state.markFinished();
    assertTrue(state.isFinished() && !state.isPlaced() && !state.isLocked());
    state.markFrozen();
    assertTrue(state.isFrozen() && !state.isFinished());

    state.translateBy(new SimpleVector3(3, -4, 2));
    // moveX sets x to 100 rather than adding 100 to 23, as the centres below show.
    state.moveX(100);
    // centres (20, 10, 0) and (100, 16, 2)
    assertEquals(120, OrganicGraph.positionSumOf(graph).getX(), 1e-9);
    assertEquals(26, OrganicGraph.positionSumOf(graph).getY(), 1e-9);
    // Squares are summed per axis: 20² + 100², 10² + 16² and 0² + 2².
    assertEquals(400 + 10000, OrganicGraph.squaredPositionSumOf(graph).getX(), 1e-9);
    assertEquals(100 + 256, OrganicGraph.squaredPositionSumOf(graph).getY(), 1e-9);
    assertEquals(4, OrganicGraph.squaredPositionSumOf(graph).getZ(), 1e-9);
    // The two nodes average 0.9 before, and (0.9 + 1.5) / 2 = 1.2 after, so each starts at weight
    // 0.9.
    assertEquals(0.9, graph.getAverageWeight(), 1e-9);
    state.setWeight(1.5);
    assertEquals(1.2, graph.getAverageWeight(), 1e-9);
  }

  @Test
  public void qualityPresetBoundaries() {
    // Each row is quality, gravity, node iterations and edge iterations. NaN lands like 1.0, and
    // 0.19 already gets two node iterations while edge iterations stay at one.
    double[][] expected = { // quality, gravity, node iterations, edge iterations
        {0, 0, 1, 1}, {0.2, 0, 2, 2}, {0.7, 0.1, 3, 3}, {1.0, 2, 3, 3}, {Double.NaN, 2, 3, 3}, {0.19, 0, 2, 1}};
    for (int i = 0; i < expected.length; i++) {
      OrganicLayouter organic = new OrganicLayouter();
      organic.applyQualityPreset(expected[i][0]);
      assertEquals(expected[i][1], organic.getGravity(), 0);
      assertEquals((int) expected[i][2], ((NodeForce) organic.nodeSlider.getForceModel()).getIterations());
      assertEquals((int) expected[i][3], ((EdgeForce) organic.edgeSlider.getForceModel()).getIterations());
    }
  }

  @Test
  public void slidersAndFunctionsAtTheirLimits() {
    // This model always returns (1, 2, 0), so each slider result is that vector times the
    // function's factor.
    ForceModel unit = (node, context, scratch) -> new SimpleVector3(1, 2, 0);
    ForceSlider slider = new ForceSlider(unit, ForceSlider.STANDARD_FUNCTION, 0, 50);
    MutableVector3 scratch = new SimpleVector3(7, 7, 7);
    // At its start value the standard slider is at its limit and hands back the scratch vector
    // untouched.
    assertEquals(7, slider.computeForce(null, null, scratch).getX(), 0);
    // 60 is clamped to the upper bound of 50.
    slider.setValue(60);
    assertEquals(50, slider.getValue(), 0);
    // 5000 is y = 2 times the standard function's value at 50, which is 2500, in line with
    // evaluate(3) = 9 below.
    assertEquals(5000, slider.computeForce(null, null, scratch).getY(), 0);
    ForceSlider linear = new ForceSlider(unit, ForceSlider.DEFAULT_FUNCTION, -5, 5);
    assertEquals(7, linear.computeForce(null, null, new SimpleVector3(7, 7, 7)).getX(), 0);
    linear.setValue(0);
    // At 0 the default function gives a factor of 1, so x stays 1.
    assertEquals(1, linear.computeForce(null, null, new SimpleVector3()).getX(), 0);

    // A negative input gives 0, and 3 gives 9.
    assertEquals(0, ForceSlider.STANDARD_FUNCTION.evaluate(-2), 0);
    assertEquals(9, ForceSlider.STANDARD_FUNCTION.evaluate(3), 0);
    assertTrue(ForceSlider.STANDARD_FUNCTION.isAtLimit(0));
    // The edge function gives 0.5 at 0.75 and 0 at 2, and it counts as at its limit at exactly 1
    // but not at 0.99.
    assertEquals(0.5, ForceSlider.EDGE_FUNCTION.evaluate(0.75), 0);
    assertEquals(0, ForceSlider.EDGE_FUNCTION.evaluate(2), 0);
    assertTrue(ForceSlider.EDGE_FUNCTION.isAtLimit(1) && !ForceSlider.EDGE_FUNCTION.isAtLimit(0.99));
  }
}
