/*
 * An empty interface: implementing it adds no methods to a class.
 */
package app.data;

public interface Marker {
}
