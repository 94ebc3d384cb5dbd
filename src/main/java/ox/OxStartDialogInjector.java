package ox;

import show.grip.presentation.gamestart.ox.OxStartDialogFragment;

/**
 * Injection point Hilt_OxStartDialogFragment casts its generated component to, as
 * InitialQuizStartDialogInjector is for the initial quiz start dialog.
 */
public interface OxStartDialogInjector {
    /**
     * Fills the dependencies of the given O/X start dialog fragment.
     */
    void inject(OxStartDialogFragment fragment);
}
