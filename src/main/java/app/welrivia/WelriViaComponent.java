/*
 * Declares one method that takes a WelriViaFragment to inject into.
 */
package app.welrivia;

import show.grip.presentation.main.discover.welrivia.WelriViaFragment;

public interface WelriViaComponent {
    void inject(WelriViaFragment fragment);
}
