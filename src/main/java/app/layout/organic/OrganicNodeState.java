package app.layout.organic;

/**
 * Defines the state of a graph node during the layout.
 */
public class  OrganicNodeState implements NodeState {
  /**
   * The graph node this state belongs to.
   */
  private app.graph.Node layoutNode;
  /**
   * The position of the node.
   */
  private MutableVector3 position;
  /**
   * The accumulated force on the node.
   */
  private MutableVector3 velocity;
  /**
   * The width of the node.
   */
  private double width;
  /**
   * The height of the node.
   */
  private double height;
  /**
   * The average size of the node.
   */
  private double averageSize;
  /**
   * The base size of the node.
   */
  private double baseSize;
  /**
   * The weight of the node.
   */
  private double weight;
  /**
   * The temperature of the node.
   */
  private double temperature;
  /**
   * The graph that holds the state of the node.
   */
  private final OrganicGraph graph;
  /**
   * The placement state of the node: bit 1 placed, bit 2 constrained,
   * 4 finished and 5 frozen.
   */
  private short state;
  /**
   * The predecessor node.
   */
  private NodeState predecessor;
  /**
   * No state set.
   */
  private static final short STATE_UNSET = 0;
  /**
   * The placed state.
   */
  private static final short STATE_PLACED = 1;
  /**
   * The constrained state.
   */
  private static final short STATE_CONSTRAINED = 2;
  /**
   * The locked state.
   */
  private static final short STATE_LOCKED = 3;
  /**
   * The finished state.
   */
  private static final short STATE_FINISHED = 4;
  /**
   * The frozen state.
   */
  private static final short STATE_FROZEN = 5;

  /**
   * Creates the state of the given node and initializes its size and position from the node's bounds.
   *
   * @param graph     the graph that holds the state of the node.
   * @param layoutNode the graph node
   */
  OrganicNodeState(OrganicGraph graph, app.graph.Node layoutNode)
  {
    this.graph = graph;
    this.position = new SimpleVector3();
    // The weight is set directly, without updateWeight, so this initial 0.9 is not added to the
    // graph's weight sums here.
    this.weight = 0.9D;
    this.velocity = new SimpleVector3();
    this.state = STATE_UNSET;
    this.layoutNode = layoutNode;
    // initPosition goes through setPosition. The graph's position sums and nodeMoved therefore see
    // a move from the fresh position vector.
    this.initPosition();
  }

  @Override
  public boolean hasParent() {
    return this.predecessor != null;
  }

  /**
   * Checks whether the node is both placed and constrained.
   */
  public boolean isLocked() {
    // Locked means exactly placed plus constrained. A finished or frozen node is never locked or
    // placed.
    return this.state == STATE_LOCKED;
  }

  public void setConstrained(boolean constrained) {
    if (constrained) {
      // Setting keeps the placed bit.
      this.state = (short)(this.state | STATE_CONSTRAINED);
      return;
    }
    // Clearing keeps the placed bit. For example, locked becomes placed.
    this.state = (short)(this.state & ~STATE_CONSTRAINED);

  }

  @Override
  public void setParent(NodeState parent) {
    this.predecessor = parent;
  }

  @Override
  public boolean isPlaced() {
    // The whole state is compared, so only placed and locked count as placed.
    return this.state == STATE_PLACED || this.state == STATE_LOCKED;
  }

  @Override
  public NodeState getParent() {
    return this.predecessor;
  }

  /**
   * Checks whether the node is marked as finished.
   *
   * @see #markFinished()
   */
  public boolean isFinished() {
    return this.state == STATE_FINISHED;
  }

  /**
   * Checks whether the node is marked as frozen.
   *
   * @see #markFrozen()
   */
  public boolean isFrozen() {
    return this.state == STATE_FROZEN;
  }

  @Override
  public void markFrozen() {
    // This overwrites the whole state and drops the placed and constrained bits.
    this.state = STATE_FROZEN;
  }

  @Override
  public void markFinished() {
    // This overwrites the whole state and drops the placed and constrained bits.
    this.state = STATE_FINISHED;
  }


  public void setPlaced(boolean placed) {
    if (placed) {
      this.state = (short)(this.state | STATE_PLACED);
      return;
    }
    // Clearing keeps the constrained bit. For example, locked becomes constrained.
    this.state = (short)(this.state & ~STATE_PLACED);

  }

  /**
   * Sets size and position of the node from the bounds of the graph node.
   */
  public void initPosition() {
    app.layout.Bounds bounds = OrganicGraph.geometryOf(graph).getBounds(layoutNode);
    setSize(bounds.getWidth(), bounds.getHeight());
    // The position is the center of the bounds, with z = 0. For example, x 10 with width 40 gives
    // 30.
    setPosition(bounds.getX() + bounds.getWidth() / 2.0D, bounds.getY() + bounds.getHeight() / 2.0D, 0.0D);
  }

  /**
   * Sets the width and the height of the node and updates the average size.
   *
   * @param width  The width of the node.
   * @param height The height of the node.
   */
  public void setSize(double width, double height)
  {
    this.width = width;
    this.height = height;
    updateAverageSize();
  }

  /**
   * Sets the average size to a quarter of the sum of width and height.
   */
  private void updateAverageSize()
  {
    // For example, a 40 by 20 node gets an average size of 15.
    this.averageSize = (this.width + this.height) / 4.0D;
  }

  /**
   * Recomputes the average size from width and height.
   */
  public void refreshAverageSize()
  {
    updateAverageSize();
  }

  private void shiftX(double oldX, double newX) {
      // The graph's sums are kept in step: the old value is subtracted and the new one added, and
      // the squared sum adds the difference of squares. For example, x moving from 3 to 5 adds 2
      // to the sum and 16 to the squared sum.
      OrganicGraph.positionSumOf(graph).setX(OrganicGraph.positionSumOf(graph).getX() - oldX + newX);
      OrganicGraph.squaredPositionSumOf(graph).setX(OrganicGraph.squaredPositionSumOf(graph).getX() + (newX * newX - oldX * oldX));
  }

  private void shiftY(double oldY, double newY) {
      OrganicGraph.positionSumOf(graph).setY(OrganicGraph.positionSumOf(graph).getY() - oldY + newY);
      OrganicGraph.squaredPositionSumOf(graph).setY(OrganicGraph.squaredPositionSumOf(graph).getY() + (newY * newY - oldY * oldY));
  }

  private void shiftZ(double oldZ, double newZ) {
      OrganicGraph.positionSumOf(graph).setZ(OrganicGraph.positionSumOf(graph).getZ() - oldZ + newZ);
      OrganicGraph.squaredPositionSumOf(graph).setZ(OrganicGraph.squaredPositionSumOf(graph).getZ() + (newZ * newZ - oldZ * oldZ));
  }

  /**
   * Sets the position of the node.
   */
  @Override
  public void setPosition(double x, double y, double z) {
      // The old coordinates are captured before any component changes, so nodeMoved gets the full
      // previous position.
      double oldX = this.position.getX();
      double oldY = this.position.getY();
      double oldZ = this.position.getZ();
      // Each shift reads the current component before it is overwritten on the next line. Swapping
      // these lines would break the sums.
      this.shiftX(this.position.getX(), x);
      this.position.setX(x);
      this.shiftY(this.position.getY(), y);
      this.position.setY(y);
      this.shiftZ(this.position.getZ(), z);
      this.position.setZ(z);
      // nodeMoved is called once, after all three coordinates are set.
      graph.nodeMoved(this, oldX, oldY, oldZ, x, y, z);
  }

  /**
   * @see OrganicNodeState#setPosition(double, double, double)
   */
  public void setPositionFromVector(Vector3 newPosition) {
    setPosition(newPosition.getX(), newPosition.getY(), newPosition.getZ());
  }

  /**
   * Sets the position of the node.
   * @param position The new position of the node.
   */
  public void moveTo(Vector3 position) {
    setPosition(position.getX(), position.getY(), position.getZ());
  }

  /**
   * Only sets the x of the position of the node.
   * @see #setPosition(double, double, double)
   */
  public void moveX(double x)
  {
    double oldX = this.position.getX();
    this.shiftX(this.position.getX(), x);
    this.position.setX(x);
    graph.nodeMoved(this, oldX, this.position.getY(), this.position.getZ(), x, this.position.getY(), this.position.getZ());
  }

  /**
   * Only sets the y of the position of the node.
   * @see #setPosition(double, double, double)
   */
  public void moveY(double y) {
    double oldY = this.position.getY();
    this.shiftY(this.position.getY(), y);
    this.position.setY(y);
    graph.nodeMoved(this, this.position.getX(), oldY, this.position.getZ(), this.position.getX(), y, this.position.getZ());
  }

  /**
   * Only sets the z of the position of the node.
   * @see #setPosition(double, double, double)
   */
  public void moveZ(double z) {
    double oldZ = this.position.getZ();
    this.shiftZ(this.position.getZ(), z);
    this.position.setZ(z);
    graph.nodeMoved(this, this.position.getX(), this.position.getY(), oldZ, this.position.getX(), this.position.getY(), z);
  }

  /**
   * The position of the node.
   */
  public Vector3 getPosition() {
    return this.position;
  }

  /**
   * The x coordinate of the node.
   */
  public double getX() {
    return this.position.getX();
  }

  /**
   * The y coordinate of the node.
   */
  public double getY() {
    return this.position.getY();
  }

  /**
   * The z coordinate of the node.
   */
  public double getZ() {
    return this.position.getZ();
  }

  /**
   * The height of the node.
   * @see OrganicNodeState#getWidth()
   */
  public double getHeight() {
    return this.height;
  }

  /**
   * The width of the node.
   * @see OrganicNodeState#getHeight()
   */
  public double getWidth() {
    return this.width;
  }

  /**
   * The node's weight.
   * @see #setWeight(double)
   */
  public double getWeight() {
    return this.weight;
  }

  /**
   * Sets the node's weight and updates the weight sums of the graph.
   * @see OrganicNodeState#getWeight()
   */
  public void setWeight(double weight) {
      // The sums are updated from the old weight before the field is overwritten. For example,
      // going from 0.9 to 1.5 adds 0.6 to the weight sum and 1.44 to the squared sum.
      updateWeight(this.weight, weight);
      this.weight = weight;
  }

  private void updateWeight(double oldWeight, double newWeight) {
      OrganicGraph.addToWeightSum(graph, newWeight - oldWeight);
      OrganicGraph.addToSquaredWeightSum(graph, newWeight * newWeight - oldWeight * oldWeight);
      OrganicGraph.weightsChanged(graph);
  }

  /**
   * Resets the accumulated force of the node.
   */
  public void resetVelocity() {
    this.velocity.reset();
  }

  /**
   * The accumulated force of the node.
   * @see #setVelocity(Vector3)
   */
  public Vector3 getVelocity() {
    return this.velocity;
  }

  /**
   * Adds the given vector to the accumulated force of the node.
   *
   * @param newVelocity the vector to add.
   * @see OrganicNodeState#getVelocity()
   */
  public void setVelocity(Vector3 newVelocity) {
    // This adds rather than replaces, so callers reset the velocity before accumulating.
    this.velocity.add(newVelocity);
  }

  /**
   * Translates the node by the given vector.
   * @param translation the vector for translation.
   */
  public void translateBy(Vector3 translation)
  {
    // This goes through setPosition so the graph sums and nodeMoved stay consistent.
    this.setPosition(translation.getX() + this.position.getX(), translation.getY() + this.position.getY(), translation.getZ() + this.position.getZ());
  }

  /**
   * The graph node this state belongs to.
   */
  public app.graph.Node getNodeLayout() {
    return this.layoutNode;
  }

  /**
   * @see OrganicNodeState#getTemperature()
   */
  public void setTemperature(double temperature) {
    this.temperature = temperature;
  }

  /**
   * @see OrganicNodeState#setTemperature(double)
   */
  public double getTemperature() {
    return this.temperature;
  }

  public double getAverageSize() {
    return this.averageSize;
  }

  /**
   * @see #getBaseSize()
   */
  public void setBaseSize(double baseSize) {
    this.baseSize = baseSize;
  }

  /**
   * @see #setBaseSize(double)
   */
  public double getBaseSize() {
    return this.baseSize;
  }

	 
  public void setAverageSize(double averageSize) {
      // This value holds only until the next setSize or refreshAverageSize recomputes it from
      // width and height.
      this.averageSize = averageSize;
  } 

  public double getLeft() {
    // The edges are measured from the center position, using half the width or height.
    return this.getX() - this.width / 2.0D;
  }

  public double getRight() {
    return this.getX() + this.width / 2.0D;
  }

  public double getTop() {
    return this.getY() - this.height / 2.0D;
  }

  public double getBottom() {
    return this.getY() + this.height / 2.0D;
  }

  MutableVector3 getVelocityRef() {
    // This returns the live vector, so changes to it alter the node's velocity directly.
    return this.velocity;
  }

}
