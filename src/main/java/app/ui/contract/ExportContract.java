package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import com.jakewharton.rxrelay3.Relay;
import androidx.lifecycle.MediatorLiveData;

/**
 * Export state, tab key mapping and observable result values.
 */
public interface ExportContract {

    @NotNull LiveData exportState();

    @NotNull Object tabKeyMapper();

    @NotNull MutableLiveData exportEnabled();

    /**
     * These PDF export events carry Unit.
     */
    @NotNull MediatorLiveData<Unit> pdfExportEvents();

    /**
     * This MediatorLiveData is raw, with no declared element type.
     */
    @NotNull MediatorLiveData cardMovedErrors();

    @NotNull Relay folderUri();

    @NotNull LiveData restoreKey();

    @NotNull LiveData albumIndex();

    @NotNull MutableLiveData intentResult();
}
