/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.share.result;

public interface ShareEventListener {
}
