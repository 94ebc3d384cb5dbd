package info;

import show.grip.presentation.main.discover.dialog.AllLiveInformationDialogFragment;

/**
 * Injection entry point for the all-live information dialog, filled by the dependency graph.
 */
public interface AllLiveInformationComponent {
    void inject(AllLiveInformationDialogFragment allLiveInformationDialogFragment);
}
