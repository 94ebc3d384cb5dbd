/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package app.data.dao;

public interface EntryDaoMarker {
}
