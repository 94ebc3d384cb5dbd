package ui.splash;

import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment;

/**
 * Hilt's injector for the invite sign-in screen: the fragment component implements it and sets
 * the screen's injected members.
 */
public interface AbstractItemBinding {
    void inject(InviteAlmeLiaFragment fragment);
}
