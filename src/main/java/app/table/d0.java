package app.table;

/**
 * Realizer configuration component, see {@link RealizerConfigRegistry}.
 */
public interface d0 {
}
