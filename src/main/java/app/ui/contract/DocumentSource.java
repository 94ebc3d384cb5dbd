package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the profile being edited is an influencer's, and whether a save is in progress.
 */
public interface DocumentSource {

    @NotNull LiveData isInfluencer();

    @NotNull MutableLiveData getInProgress();
}
