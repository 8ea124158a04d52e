package app.table;

/**
 * Marker type of the registry's package constructor.
 */
final class RealizerAccess {
}
