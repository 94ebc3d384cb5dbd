/*
 * Declares an empty marker interface that has no methods.
 */
package sortdialog;

public interface ComposeMarker {
}
