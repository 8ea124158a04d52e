package app.layout.organic;

import app.layout.util.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The steps and forces that {@link OrganicSettingsFeature} registers when advanced: finished nodes
 * are pinned until the layout ends.
 */
class AdvancedSteps {
  private final CollisionForce collisionForce = new CollisionForce();
  private final AlignmentForce alignmentForce = new AlignmentForce();
  /**
   * Remembers the temperatures of the pinned nodes.
   */
  private PinHandle handle;

  CollisionForce getCollisionForce() {
    return collisionForce;
  }

  AlignmentForce getAlignmentForce() {
    return alignmentForce;
  }

  /**
   * Pins every finished node: sets its temperature to 1.0 and remembers the former one.
   */
  LayoutHook getPreIterationStep() {
    return (context, graph) -> {
      if (handle == null) {
        setHandle(this, new PinHandle());
      }
      for (Iterator it = graph.getNodeStates().iterator(); it.hasNext(); ) {
        OrganicNodeState node = (OrganicNodeState) it.next();
        if (node.isFinished()) {
          handle.pin(node);
        }
      }
    };
  }

  /**
   * Marks finished every node, neither pinned nor finished nor frozen, that moved less than 1% of
   * its average size in this iteration.
   */
  LayoutHook getPostIterationStep() {
    return (context, graph) -> {
      for (Iterator it = graph.getNodeStates().iterator(); it.hasNext(); ) {
        OrganicNodeState node = (OrganicNodeState) it.next();
        double move = IteratedForce.distance(node.getVelocity(), new SimpleVector3()) * node.getTemperature();
        if (!OrganicSettingsFeature.isPinned(node) && !OrganicSettingsFeature.isFixedNode(node) && move < 0.01D * node.getAverageSize()) {
          node.markFinished();
        }
      }
    };
  }

  /**
   * Gives the pinned nodes their temperatures back.
   */
  LayoutHook getFinalizer() {
    return new ResetListener(this);
  }

  static Disposable handleOf(AdvancedSteps steps) {
    return steps.handle;
  }

  static void setHandle(AdvancedSteps steps, Disposable handle) {
    steps.handle = (PinHandle) handle;
  }

  /**
   * Pins nodes and gives them their former temperatures back when disposed.
   */
  private static final class PinHandle implements Disposable {
    private final Map temperatures = new HashMap();

    void pin(OrganicNodeState node) {
      if (!temperatures.containsKey(node)) {
        temperatures.put(node, node.getTemperature());
        node.setTemperature(1.0D);
      }
    }

    public void dispose() {
      for (Iterator it = temperatures.entrySet().iterator(); it.hasNext(); ) {
        Map.Entry entry = (Map.Entry) it.next();
        ((OrganicNodeState) entry.getKey()).setTemperature(((Double) entry.getValue()).doubleValue());
      }
    }
  }
}
