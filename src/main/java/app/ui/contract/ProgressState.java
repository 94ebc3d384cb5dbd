package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import app.callbacks4.CallbackAdapter;

/** Exposes progress state to consumers */
public interface ProgressState {

    /**
     * Observable current progress value.
     */
    @NotNull LiveData getProgressLiveData();

    /**
     * Range that the progress value is measured against.
     */
    @NotNull CallbackAdapter getProgressRange();
}
