package app.layout.organic;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reorders the nodes of the graph, either at random or depending on the size
 * values the graph data reports for them.
 */
class NodeShuffler extends ForceLayoutStep {
  /**
   * Controls whether nodes are swapped depending on their size values.
   * Otherwise, the nodes are shuffled at random.
   */
  private boolean randomized;
  /**
   * The last known version of the internal nodes array. If the actual version is
   * different, the step will trigger a recreation of the array.
   */
  private int nodeVersion;
  /**
   * Threshold used to decide whether a node is swapped.
   */
  private double threshold = 0.25;
  /**
   * The internal nodes array.
   */
  private app.graph.Node[] nodes;
  /**
   * Scratch vector for temporary computations.
   */
  private MutableVector3 scratch = new SimpleVector3();
  /**
   * The size of a batch that contains the cached nodes that will be processed
   * in parallel.
   */
  private int batchSize;

  /**
   * Creates a new step that shuffles the nodes at random.
   */
  NodeShuffler()
  {
    this(false);
  }

  /**
   * Creates a new step.
   *
   * @param randomized <code>true</code> to swap nodes depending on their size values,
   *                  <code>false</code> to shuffle them at random.
   */
  NodeShuffler(boolean randomized)
  {
    this.randomized = randomized;
  }

  /**
   * Gets the threshold used when {@link #isRandomized() randomized} swapping is used.
   *
   * @see #isRandomized()
   */
  public double getThreshold() {
    return threshold;
  }

  /**
   * Sets the threshold used when {@link #isRandomized() randomized} swapping is used.
   *
   * @see #isRandomized()
   */
  public void setThreshold(double threshold) {
    this.threshold = threshold;
  }

  /**
   * Gets whether nodes are swapped depending on their size values instead of being shuffled at random.
   */
  public boolean isRandomized() {
    return randomized;
  }

  /**
   * Sets whether nodes are swapped depending on their size values instead of being shuffled at random.
   */
  public void setRandomized(boolean randomized) {
    this.randomized = randomized;
  }

  /**
   * {@inheritDoc}
   * Forces recreation of the internal array.
   */
  public void reset() {
    nodes = null;
    nodeVersion = -1;
  }

  /**
   * Moves every node once per call. Nodes whose temperature is exactly 1.0 only get their
   * displacement applied. All other nodes have the force models run, then are placed, then are
   * reshuffled.
   */
  public void layoutNodes(LayoutContext context) {
    boolean debug = OrganicLayouter.debugEnabled;
    OrganicGraph graph = context.getGraph();
    // The array is rebuilt when it is missing or when the graph version differs from the one
    // prepareNodes remembered. Reset clears both, so the next call always rebuilds.
    if (nodes == null || nodeVersion != graph.getVersion()) {
      nodes = prepareNodes(graph);
    }
    parallelLabel:
    {
      if (context.getConfiguration().isMultiThreaded()) {
        // In multi-threaded mode the nodes are handled in batches of batchSize. Only nodes whose
        // temperature is not 1.0 are queued as tasks.
        ArrayList tasks = new ArrayList<>(nodes.length);
        int start = 0;
        while (start < nodes.length) {
          tasks.clear();
          // The end index is inclusive and clipped to the last node. With 10 nodes the batch size
          // is 4, so the batches are 0–3, 4–7 and 8–9.
          int end = Math.min(start + batchSize - 1, nodes.length - 1);
          // number of queued tasks; the temperature comparison when interrupted
          int count;
          int idx = start;
          while (true) {
            if (idx > end) {
              // This holds the number of queued tasks. Batches with fewer than 10 tasks go to the
              // sequential executor and larger ones to the parallel executor.
              count = tasks.size();
              break;
            }
            OrganicNodeState organicNodeState = graph.getNodeState(nodes[idx]);
            double temperature = organicNodeState.getTemperature();
            count = temperature > 1.0 ? 1 : temperature == 1.0 ? 0 : -1;
            if (debug) {
              break;
            }
            // Zero means the temperature is exactly 1.0. Such a node is moved at once and never
            // queued.
            if (count == 0) {
              organicNodeState.resetVelocity();
              organicNodeState.translateBy(displacementModel.computeDisplacement(organicNodeState, context));
            } else {
              tasks.add(new ForceTask(this, organicNodeState, context));
            }
            idx++;
          }
          (count < 10 ? context.getSequentialExecutor() : context.getParallelExecutor()).runAll(tasks);
          // Placement runs only after runAll has been handed the whole batch, and only for the
          // queued nodes.
          Iterator iterator = tasks.iterator();
          while (true) {
            if (!iterator.hasNext()) {
              // The range is shuffled after its nodes are placed. The next batch starts at start +
              // batchSize in the reordered array.
              shuffleRange(start, end, context);
              start += batchSize;
              break;
            }
            ForceTask task = (ForceTask) iterator.next();
            placeNode(task.getNodeState(), context);
            if (debug) {
              break;
            }
          }
          if (debug) {
            break parallelLabel;
          }
        }
        return;
      }
    }
    // This is the sequential mode. The first pass runs the force models. The second pass places
    // and shuffles.
    int index = 0;
    // temperature comparison of the last visited node; the placing pass starts there
    int comparison;
    while (true) {
      if (index >= nodes.length) {
        comparison = 0;
        break;
      }
      OrganicNodeState organicNodeState = graph.getNodeState(nodes[index]);
      double temperature = organicNodeState.getTemperature();
      comparison = temperature > 1.0 ? 1 : temperature == 1.0 ? 0 : -1;
      if (debug) {
        break;
      }
      if (comparison == 0) {
        organicNodeState.resetVelocity();
        organicNodeState.translateBy(displacementModel.computeDisplacement(organicNodeState, context));
      } else {
        layoutNode(organicNodeState, context);
      }
      index++;
    }
    // When the first loop visits every node, comparison ends as 0, so placement starts at index 0.
    int placeIndex = comparison;
    do {
      if (placeIndex >= nodes.length) {
        break;
      }
      OrganicNodeState organicNodeState = graph.getNodeState(nodes[placeIndex]);
      // Nodes at temperature 1.0 already moved in the first pass, so they are neither placed nor
      // shuffled here.
      if (organicNodeState.getTemperature() != 1.0) {
        placeNode(organicNodeState, context);
        // Only the current index is shuffled. In non-randomized mode it is swapped with the index
        // drawn from nextInt(placeIndex + 1).
        shuffleRange(placeIndex, placeIndex, context);
      }
      placeIndex++;
    } while (!debug);
  }

  /**
   * Shuffles some nodes of the graph that are within the given start and end index.
   * @param startIdx the start index
   * @param endIdx the end index
   */
  private void shuffleRange(int startIdx, int endIdx, LayoutContext layoutContext) {
    // In randomized mode nodes are swapped by size. Otherwise each index in the range is swapped
    // with a randomly drawn one.
    boolean debug = OrganicLayouter.debugEnabled;
    GraphData graphData = layoutContext.getGraphData();
    double avgNodeSize = graphData.getAverageNodeSize();
    if (randomized) {
      int range = endIdx - startIdx + 1;
      // Nodes larger than this limit are swapped forward by the range length, wrapping at the
      // array end. An average of 10 with threshold 0.25 gives a limit of 17.5. With range 4 and 10
      // nodes, index 8 swaps with index 2.
      double limit = avgNodeSize * (2.0 - threshold);

      for(int i = startIdx; i <= endIdx; ++i) {
        double nodeSize = graphData.getNodeData(nodes[i]).getSize();
        if (debug) {
          return;
        }
        if (nodeSize > limit) {
          swapNodes(i, (i + range) % nodes.length);
        }
      }

      // The extra random swaps need at least three nodes. Their indices are drawn between endIdx +
      // 1 and endIdx + batchSize, and the modulo wraps them into the array.
      if (nodes.length > 2) {
        for(int s = startIdx; s <= endIdx; ++s) {
          if (layoutContext.getRandom().nextIntBetween(0, 2) == 1) {
            swapNodes(layoutContext.getRandom().nextIntBetween(endIdx + 1, endIdx + batchSize) % nodes.length, layoutContext.getRandom().nextIntBetween(endIdx + 1, endIdx + batchSize) % nodes.length);
          }
        }
      }

    } else {
      for(int i = startIdx; i <= endIdx; ++i) {
        // Each index i is swapped with the index returned by nextInt(i + 1).
        swapNodes(i, layoutContext.getRandom().nextInt(i + 1));
        if (debug) {
          return;
        }
      }
    }
  }

  /**
   * Applies all force models to the given node.
   */
  protected void layoutNode(OrganicNodeState node, LayoutContext context) {
    boolean debug = OrganicLayouter.debugEnabled;
    // The velocity is cleared first. Each model's result is then added through setVelocity, so the
    // result is the sum over all models.
    node.resetVelocity();
    // This uses its own scratch vector, not the field that placeNode reuses.
    MutableVector3 scratch = new SimpleVector3();
    int forceIndex = 0;
    do {
      if (forceIndex >= forceModels.size()) {
        return;
      }
      ForceModel fm = (ForceModel) forceModels.get(forceIndex);
      // The scratch is reset before each model because a model may return it unchanged, as
      // SpringForce does. An unchanged scratch then adds zero.
      scratch.reset();
      beforeNode(node);
      node.setVelocity(fm.computeForce(node, context, scratch));
      afterForce(fm);
      ++forceIndex;
      if (debug) {
        return;
      }
    } while (true);
  }

  /**
   * Called for a node before a force model is applied to it.
   * This method does nothing.
   *
   * @param node The node that will be processed by the next force model.
   */
  protected void beforeNode(OrganicNodeState node) {
  }

  /**
   * Called after a force model has been applied to a node.
   * This method does nothing.
   *
   * @param force The force model that has been applied.
   * @see ForceModel
   */
  protected void afterForce(ForceModel force) {
  }

  /**
   * Exchanges two nodes in the internal nodes array.
   *
   * @param i the index of the first node to be exchanged.
   * @param k the index of the second node to be exchanged.
   */
  private void swapNodes(int i, int k) {
    // Equal indices leave the array untouched.
    if (i != k) {
      app.graph.Node node = nodes[k];
      nodes[k] = nodes[i];
      nodes[i] = node;
    }

  }

  /**
   * Remembers the graph version, computes the batch size and returns the
   * graph's nodes.
   */
  private app.graph.Node[] prepareNodes(OrganicGraph graph) {
    nodeVersion = graph.getVersion();
    // Integer division plus one keeps the batch size at least 1, so the batch loop always
    // advances. For example, 10 nodes give 4 and 0 nodes give 1.
    batchSize = graph.getGraph().nodeCount() / 3 + 1;
    return graph.getGraph().getNodeArray();
  }

  /**
   * Moves a node by its displacement and applies the placement model to it.
   *
   * @param node the state of the node
   * @see OrganicNodeState
   */
  private void placeNode(OrganicNodeState node, LayoutContext context) {
    node.translateBy(displacementModel.computeDisplacement(node, context));
    // The placement model's return value is not used. Only what it does to the node counts.
    scratch.reset();
    placementModel.computeForce(node, context, scratch);
  }
}
