package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;


/** Exposes progress state to consumers */
public interface ProgressState {

    /**
     * Observable current progress value.
     */
    @NotNull LiveData getProgressLiveData();

    /**
     * Range that the progress value is measured against.
     */
    @NotNull Object getProgressRange();
}
