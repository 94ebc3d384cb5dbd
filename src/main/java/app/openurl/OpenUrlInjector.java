/*
 * Declares one method that injects dependencies into an OpenUrlFragment.
 */
package app.openurl;

import show.grip.presentation.openurl.OpenUrlFragment;

public interface OpenUrlInjector {
    void inject(OpenUrlFragment fragment);
}
