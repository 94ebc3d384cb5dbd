package app.handlers;

/**
 * Marker interface.
 */
public interface ScreenMarker {}
