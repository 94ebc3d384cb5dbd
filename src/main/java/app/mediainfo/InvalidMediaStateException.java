/*
 * Unchecked IllegalStateException subtype that adds no members of its own.
 */
package app.mediainfo;

public final class InvalidMediaStateException extends IllegalStateException {
}
