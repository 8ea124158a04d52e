package app.table;

/**
 * Marker type of the renderer's package constructor.
 */
final class PaintAccess {
}
