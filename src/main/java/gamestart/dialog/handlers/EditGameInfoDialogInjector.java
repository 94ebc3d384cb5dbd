package gamestart.dialog.handlers;

import show.grip.presentation.gamestart.EditGameInfoDialogFragment;

/**
 * Injector interface for dependency injection into the EditGameInfoDialogFragment.
 */
public interface EditGameInfoDialogInjector {

    /**
     * Injects dependencies into the given fragment.
     *
     * @param fragment The fragment to inject dependencies into
     */
    void inject(EditGameInfoDialogFragment fragment);
}
