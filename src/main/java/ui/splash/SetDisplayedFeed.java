package ui.splash;

import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment;

/**
 * Hilt's injector for the sign-in dialog: the fragment component implements it and sets the
 * dialog's injected members.
 */
public interface SetDisplayedFeed {
    void inject(AlmeLiaDialogFragment fragment);
}
