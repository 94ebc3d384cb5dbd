package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import core.Unit;
import flow.Flow2;
import app.main.nav.MainTabKeyMapper;
import observe.ObservableValue;

/**
 * Export state, tab key mapping and observable result values.
 */
public interface ExportContract {

    @NotNull U_2 exportState();

    @NotNull MainTabKeyMapper tabKeyMapper();

    @NotNull O_2 exportEnabled();

    /**
     * These PDF export events carry Unit.
     */
    @NotNull ObservableValue<Unit> pdfExportEvents();

    /**
     * This ObservableValue is raw, with no declared element type.
     */
    @NotNull ObservableValue cardMovedErrors();

    @NotNull Flow2 folderUri();

    @NotNull U_2 restoreKey();

    @NotNull U_2 albumIndex();

    @NotNull O_2 intentResult();
}
