package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

/**
 * The input-enabled state plus a binding lifecycle for the document.
 */
public interface DocumentSource {

    @NotNull LiveData inputEnabled();

    @NotNull MutableLiveData documentBinding();
}
