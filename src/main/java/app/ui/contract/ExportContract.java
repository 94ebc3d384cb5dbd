package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import com.jakewharton.rxrelay3.Relay;
import app.main.nav.MainTabKeyMapper;
import observe.ObservableValue;

/**
 * Export state, tab key mapping and observable result values.
 */
public interface ExportContract {

    @NotNull LiveData exportState();

    @NotNull MainTabKeyMapper tabKeyMapper();

    @NotNull MutableLiveData exportEnabled();

    /**
     * These PDF export events carry Unit.
     */
    @NotNull ObservableValue<Unit> pdfExportEvents();

    /**
     * This ObservableValue is raw, with no declared element type.
     */
    @NotNull ObservableValue cardMovedErrors();

    @NotNull Relay folderUri();

    @NotNull LiveData restoreKey();

    @NotNull LiveData albumIndex();

    @NotNull MutableLiveData intentResult();
}
