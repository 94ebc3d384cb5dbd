/*
 * An empty interface with no members, so implementing it adds only the type.
 */
package app.optional;

public interface OptionalMarker {
}
