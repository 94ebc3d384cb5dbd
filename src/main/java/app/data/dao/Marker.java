/*
 * Declares an empty interface with no methods of its own.
 */
package app.data.dao;

public interface Marker {}
