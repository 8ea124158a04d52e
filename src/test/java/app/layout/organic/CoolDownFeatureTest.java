/*
 * Runs the organic layouter with a CoolDownFeature through the test Recorder on three 40 by 40
 * nodes, then checks each node's temperature and finished flag.
 */
package app.layout.organic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.graph.Node;
import app.layout.LayoutGraph;
import org.junit.Test;

public class CoolDownFeatureTest {
  private final LayoutGraph graph = new LayoutGraph();
  private final Node[] nodes = {graph.createNode(0, 0, 40, 40), graph.createNode(10, 0, 40, 40), graph.createNode(200, 0, 40, 40)};
  private final Recorder recorder = new Recorder();

  @Test
  public void coolingFinishesNodesButSparesPinnedOnes() {
    // Node 1 starts at 1.0, above the start temperature of 0.5, and the assertions below expect
    // that to pin it: its temperature stays 1.0, it never finishes and its x stays 10.
    recorder.initializer = (context, g) -> g.getNodeState(nodes[1]).setTemperature(1.0);
    recorder.run(graph, new OrganicLayouter(), new CoolDownFeature(0.9));
    // Stepping by 2 checks nodes 0 and 2 and skips the pinned node 1.
    for (int i = 0; i < nodes.length; i += 2) {
      assertTrue(recorder.state(nodes[i]).getTemperature() < OrganicGraph.START_TEMPERATURE);
      assertTrue(recorder.state(nodes[i]).isFinished());
    }
    assertEquals(1.0, recorder.state(nodes[1]).getTemperature(), 0);
    assertFalse(recorder.state(nodes[1]).isFinished());
    assertEquals(10, graph.getBounds(nodes[1]).getX(), 0);
  }

  @Test
  public void factorOneCoolsNothingUntilSetFactorLowersIt() {
    CoolDownFeature coolDown = new CoolDownFeature(1.0);
    recorder.run(graph, new OrganicLayouter(), coolDown);
    for (int i = 0; i < nodes.length; i++) {
      OrganicNodeState state = recorder.state(nodes[i]);
      assertEquals(OrganicGraph.START_TEMPERATURE, state.getTemperature(), 0);
      assertFalse(state.isFrozen() || state.isFinished());
    }
    // The same feature object is run again, so a lowered factor must take effect on later runs.
    coolDown.setFactor(0.5);
    recorder.run(graph, new OrganicLayouter(), coolDown);
    assertTrue(recorder.state(nodes[0]).isFinished());
  }
}
