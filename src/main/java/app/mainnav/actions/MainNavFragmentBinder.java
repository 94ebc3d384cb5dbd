/*
 * Single-method hook that hands a MainNavFragment to an implementation to bind.
 */
package app.mainnav.actions;

import show.grip.presentation.mainnav.MainNavFragment;

public interface MainNavFragmentBinder {
    void bind(MainNavFragment mainNavFragment);
}
