/*
 * Empty interface with no methods, usable only as a type marker.
 */
package app.profile.livecontent;

public interface LiveEventMarker {
}
