package idpasswordlogininjector;

import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavDestFragment;

/**
 * Hilt's injector entry point of the id/password login screen; the fragment component implements
 * it and sets the fragment's view-model factory.
 */
public interface IdPasswordLoginNavDestFragment_GeneratedInjector {
    void onIdPasswordLogin(IdPasswordLoginNavDestFragment fragment);
}
