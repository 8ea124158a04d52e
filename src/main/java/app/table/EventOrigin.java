package app.table;

/**
 * A source where its events start; origin listeners are also given it.
 */
public class EventOrigin extends EventSource {
}
