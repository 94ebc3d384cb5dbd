package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Export progress state plus the commands to start an export and to report an error.
 */
public interface ActionStateSource {

    @NotNull U_2 exportDirty();

    @NotNull U_2 exportRunning();

    @NotNull U_2 exportFinished();

    void startExport();

    void reportExportError();
}
