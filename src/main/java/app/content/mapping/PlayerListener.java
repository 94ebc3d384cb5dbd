package app.content.mapping;

/**
 * A marker interface with no methods.
 */
public interface PlayerListener {
}
