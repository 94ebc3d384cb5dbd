package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Export progress state plus the commands to start an export and to report an error; the action
 * panel's title, message and its visibility, and its primary and secondary actions.
 */
public interface ActionStateSource {

    @NotNull LiveData exportDirty();

    @NotNull LiveData exportRunning();

    @NotNull LiveData exportFinished();

    void startExport();

    void reportExportError();

    @NotNull LiveData<Boolean> getMessageVisible();

    @NotNull LiveData<CharSequence> getTitle();

    @NotNull LiveData<CharSequence> getMessage();

    void onPrimaryAction();

    void onSecondaryAction();
}
