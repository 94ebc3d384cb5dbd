/*
 * Marker interface with no methods, implemented by LogRecord.
 */
package app.log2;

public interface LogMarker {
}
