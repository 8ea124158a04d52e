package app.layout.organic;

import java.util.List;
import java.util.Random;

/**
 * What the steps and force models of one layout run share: the graph, the configuration, the
 * graph data, a random source and the executors of the force tasks.
 */
public class LayoutContext {
  private final OrganicGraph graph;
  private final LayoutConfiguration configuration;
  private final GraphData graphData;
  private final LayoutRandom random = new LayoutRandom();
  private final Executor sequentialExecutor = new Executor(false);
  private final Executor parallelExecutor = new Executor(true);

  LayoutContext(OrganicGraph graph, LayoutConfiguration configuration) {
    this.graph = graph;
    this.configuration = configuration;
    this.graphData = new GraphData(graph.getGraph());
  }

  public OrganicGraph getGraph() {
    return graph;
  }

  public LayoutConfiguration getConfiguration() {
    return configuration;
  }

  public GraphData getGraphData() {
    return graphData;
  }

  /**
   * A random source with a fixed seed, so a layout can be repeated.
   */
  public LayoutRandom getRandom() {
    return random;
  }

  /**
   * Runs tasks one after the other.
   */
  public Executor getSequentialExecutor() {
    return sequentialExecutor;
  }

  /**
   * Runs tasks in parallel and waits for all of them.
   */
  public Executor getParallelExecutor() {
    return parallelExecutor;
  }

  /**
   * A random source that also draws integers from a closed range.
   */
  public static class LayoutRandom extends Random {
    LayoutRandom() {
      super(42L);
    }

    /**
     * Returns an integer between min and max, both included.
     */
    public int nextIntBetween(int min, int max) {
      return min + nextInt(max - min + 1);
    }
  }

  /**
   * Runs a list of {@link Runnable}s and returns when all of them are done.
   */
  public static class Executor {
    private final boolean parallel;

    Executor(boolean parallel) {
      this.parallel = parallel;
    }

    public void runAll(List tasks) {
      (parallel ? tasks.parallelStream() : tasks.stream()).forEach(task -> ((Runnable) task).run());
    }
  }
}
