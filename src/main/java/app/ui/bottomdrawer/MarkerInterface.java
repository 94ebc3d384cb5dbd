/*
 * Empty interface with no members, so it declares nothing to implement.
 */
package app.ui.bottomdrawer;

public interface MarkerInterface {
}
