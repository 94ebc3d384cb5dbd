package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Two independent visibility holders.
 */
public interface VisibilitySource {

    @NotNull MutableLiveData primaryVisible();

    @NotNull MutableLiveData secondaryVisible();
}
