/*
 * Tests the organic settings feature in its standard (false) and advanced (true) forms, and the
 * forces and predicates it brings. Layout runs go through the test-local Recorder, whose kept
 * context gives the final node states: parent links, base sizes, temperatures and bounds. Force
 * tests instead build a small graph of states by hand, mostly a child under a 20 by 20 parent at
 * the origin. They call computeForce with a scratch vector and check its x part, where getting the
 * scratch back unchanged means no force was added.
 */
package app.layout.organic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.Node;
import app.layout.LayoutGraph;
import org.junit.Test;

public class OrganicSettingsFeatureTest {
  @Test
  public void standardStepsGiveParentsAndPullChildrenNearer() {
    LayoutGraph graph = new LayoutGraph();
    Node root = graph.createNode(0, 0, 40, 40);
    Node child = graph.createNode(600, 0, 40, 40);
    Node grandchild = graph.createNode(600, 600, 40, 40);
    Node alone = graph.createNode(-900, -900, 40, 40);
    graph.createEdge(root, child);
    graph.createEdge(grandchild, child);
    // The standard form leaves the configuration multi-threaded, and the advanced form below turns
    // that off.
    Recorder recorder = new Recorder().run(graph, new OrganicSettingsFeature(false));
    assertTrue(recorder.context.getConfiguration().isMultiThreaded());
    assertNull(recorder.state(root).getParent());
    // The edge runs from grandchild to child, yet child becomes grandchild's parent, so parents
    // follow the tree out from root whatever the edge direction; the unconnected node gets no
    // parent.
    assertSame(recorder.state(root), recorder.state(child).getParent());
    assertSame(recorder.state(child), recorder.state(grandchild).getParent());
    assertNull(recorder.state(alone).getParent());
    // The base size equals the 40 pixel side of the node.
    assertEquals(40, recorder.state(child).getBaseSize(), 0);
    assertTrue(Recorder.distance(graph, root, child) < 600);
    assertTrue(Recorder.distance(graph, child, grandchild) < 600);
  }

  @Test
  public void advancedStepsRemoveOverlapsAndUnpinAtTheEnd() {
    LayoutGraph graph = new LayoutGraph();
    // Three overlapping rectangles of different shapes, with the first tied to the third.
    Node[] nodes = {graph.createNode(0, 0, 60, 30), graph.createNode(20, 10, 60, 30), graph.createNode(40, 0, 30, 60)};
    graph.createEdge(nodes[0], nodes[2]);
    boolean[] pinned = new boolean[1];
    Recorder recorder = new Recorder();
    // The post-iteration hook runs after each iteration, so |= records whether nodes[0] was pinned
    // at any point, not just at the end.
    recorder.postIteration = (context, g) -> pinned[0] |= OrganicSettingsFeature.isPinned(g.getNodeState(nodes[0]));
    recorder.run(graph, new OrganicSettingsFeature(true));
    assertFalse(recorder.context.getConfiguration().isMultiThreaded());
    assertTrue(pinned[0]);
    for (int i = 0; i < nodes.length; i++) {
      OrganicNodeState s = recorder.state(nodes[i]);
      // Every node ends back at the start temperature, which shows the final unpinning took place.
      assertEquals(OrganicGraph.START_TEMPERATURE, s.getTemperature(), 0);
      for (int k = 0; k < i; k++) {
        OrganicNodeState o = recorder.state(nodes[k]);
        // Each pair must be separated along x or y, and rectangles that only touch pass.
        assertTrue(s.getRight() <= o.getLeft() || o.getRight() <= s.getLeft() || s.getBottom() <= o.getTop() || o.getBottom() <= s.getTop());
      }
    }
  }

  @Test
  public void iterationsReachTheExtendedForceModels() {
    OrganicSettingsFeature feature = new OrganicSettingsFeature(false);
    // A preset of 0.5 gives three node iterations and two edge iterations in the extended models.
    feature.applyQualityPreset(0.5);
    assertEquals(3, ((ExtendedNodeForce) feature.nodeSlider.getForceModel()).getIterations());
    assertEquals(2, ((ExtendedEdgeForce) feature.edgeSlider.getForceModel()).getIterations());
    feature.setNodeIterations(5);
    feature.setEdgeIterations(4);
    assertEquals(5, feature.getNodeIterations());
    assertEquals(4, ((ExtendedEdgeForce) feature.edgeSlider.getForceModel()).getIterations());
  }

  /** A node of the given size at the given centre, and its parent, 20 by 20 at the origin. */
  private static OrganicNodeState[] childAndParent(double x, double y, double size) {
    // The parent spans -10 to 10 on both axes, centred at the origin.
    LayoutGraph layoutGraph = new LayoutGraph();
    Node parent = layoutGraph.createNode(-10, -10, 20, 20);
    Node child = layoutGraph.createNode(x - size / 2, y - size / 2, size, size);
    OrganicGraph graph = new OrganicGraph(layoutGraph);
    graph.getNodeState(child).setParent(graph.getNodeState(parent));
    // A base size of 20 makes half of it 10, which the distance force tests below work against.
    graph.getNodeState(parent).setBaseSize(20);
    return new OrganicNodeState[] {graph.getNodeState(child), graph.getNodeState(parent)};
  }

  @Test
  public void distanceForcePullsBeyondHalfTheParentsBaseSize() {
    DistanceForce force = new DistanceForce();
    OrganicNodeState[] pair = childAndParent(30, 0, 20);
    // The child at x 30 is pulled toward the parent, so x is negative; an exponent of 2 turns -2
    // into -4.
    assertEquals(-2, force.computeForce(pair[0], null, new SimpleVector3()).getX(), 1e-9);
    force.setExponent(2);
    assertEquals(-4, force.computeForce(pair[0], null, new SimpleVector3()).getX(), 1e-9);
    // A node without a parent gets the scratch vector back unchanged.
    assertEquals(7, force.computeForce(pair[1], null, new SimpleVector3(7, 0, 0)).getX(), 0);
    // A child centred at 9, within half the parent's base size, is not pulled.
    assertEquals(7, force.computeForce(childAndParent(9, 0, 20)[0], null, new SimpleVector3(7, 0, 0)).getX(), 0);
    // a zero base size counts as 0.001: factor 30 / (0.001 * 30) times sqrt(average 10 / 0.002)
    pair[1].setBaseSize(0);
    assertEquals(-30 * 1000 * Math.sqrt(5000), new DistanceForce().computeForce(pair[0], null, new SimpleVector3()).getX(), 1e-3);
    // A locked parent stops the pull.
    pair[1].setPlaced(true);
    pair[1].setConstrained(true);
    assertEquals(7, force.computeForce(pair[0], null, new SimpleVector3(7, 0, 0)).getX(), 0);
  }

  @Test
  public void springForcePullsOnlyBeyondItsThreshold() {
    SpringForce spring = new SpringForce(new SimpleVector3(), 0, 10, 10);
    OrganicNodeState node = childAndParent(12, 0, 20)[0];
    // With the stiffness the spring starts with, the node at 12 gets no force; a stiffness of 2
    // gives -2, back toward x 0.
    assertEquals(7, spring.computeForce(node, null, new SimpleVector3(7, 0, 0)).getX(), 0);
    spring.setStiffness(2);
    assertEquals(-2, spring.computeForce(node, null, new SimpleVector3()).getX(), 1e-9);
    // At x 7 the node gets no force added.
    node.setPosition(7, 0, 0);
    assertEquals(7, spring.computeForce(node, null, new SimpleVector3(7, 0, 0)).getX(), 0);
  }

  @Test
  public void linkedPinnedAndFixedNodes() {
    OrganicNodeState[] pair = childAndParent(30, 0, 20);
    // isLinked is true only once the parent is placed, and only with the parent as the first
    // argument.
    assertFalse(OrganicSettingsFeature.isLinked(pair[1], pair[0]));
    pair[1].setPlaced(true);
    assertTrue(OrganicSettingsFeature.isLinked(pair[1], pair[0]));
    assertFalse(OrganicSettingsFeature.isLinked(pair[0], pair[1]));
    assertFalse(OrganicSettingsFeature.isFixedNode(pair[0]));
    // Freezing alone makes a node fixed.
    pair[0].markFrozen();
    assertTrue(OrganicSettingsFeature.isFixedNode(pair[0]));
  }

  @Test
  public void extendedNodeForceSparesPinnedNodesAndLinkedPairs() {
    LayoutGraph layoutGraph = new LayoutGraph();
    // a and b overlap with centres 5 apart, so a is pushed to negative x.
    Node a = layoutGraph.createNode(0, 0, 20, 20);
    Node b = layoutGraph.createNode(5, 0, 20, 20);
    LayoutContext context = Recorder.contextOf(layoutGraph);
    OrganicGraph graph = context.getGraph();
    OrganicNodeState state = graph.getNodeState(a);
    ExtendedNodeForce force = new ExtendedNodeForce(null);
    assertTrue(force.computeForce(state, context, new SimpleVector3()).getX() < 0);
    // With b as a's child and a placed, the pair is linked and the push drops to 0.
    graph.getNodeState(b).setParent(state);
    state.setPlaced(true);
    assertEquals(0, force.computeForce(state, context, new SimpleVector3()).getX(), 0);
    graph.getNodeState(b).setParent(null);
    // After unlinking, a temperature of 1.0 alone pins a and again gives 0.
    state.setTemperature(1.0);
    assertEquals(0, force.computeForce(state, context, new SimpleVector3()).getX(), 0);
  }
}
