/*
 * Empty interface with no methods; it serves only as a type.
 */
package app.binding6;

public interface ListenerMarkerT {}
