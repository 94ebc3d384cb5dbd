package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Export progress state plus the commands to start an export and to report an error.
 */
public interface ActionStateSource {

    @NotNull LiveData exportDirty();

    @NotNull LiveData exportRunning();

    @NotNull LiveData exportFinished();

    void startExport();

    void reportExportError();
}
