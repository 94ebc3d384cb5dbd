/*
 * Declares the single hook that supplies dependencies to the CalleTra dialog fragment.
 */
package calletra;

import show.grip.presentation.calletra.CalleTraDialogFragment;

public interface CalleTraInjector {
    void injectCalleTraDialog(CalleTraDialogFragment dialogFragment);
}
