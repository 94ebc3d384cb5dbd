package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Two independent text holders: a primary text and a secondary text.
 */
public interface VisibilitySource {

    @NotNull MutableLiveData getPrimaryText();

    @NotNull MutableLiveData getSecondaryText();
}
