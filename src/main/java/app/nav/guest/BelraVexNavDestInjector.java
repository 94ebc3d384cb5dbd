/*
 * Declares one method that receives a nav destination fragment to inject into.
 */
package app.nav.guest;

import show.grip.presentation.settings.guest.view.BelraVexNavDestFragment;

public interface BelraVexNavDestInjector {

    void inject(BelraVexNavDestFragment navDestFragment);
}
