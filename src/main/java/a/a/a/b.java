package a.a.a;

/**
 * Realizer configuration component, see {@link app.table.RealizerConfigRegistry}.
 */
public interface b {
}
