package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * State of a one-field edit form (input text, hint, image, whether the field is enabled) and its
 * event streams.
 */
public interface NavigationSource {

    @NotNull LiveData getInputText();

    @NotNull LiveData getImageUrl();

    @NotNull Object getCloseEvent();

    @NotNull Relay getTextChanges();

    @NotNull LiveData getHint();

    @NotNull Relay getHelpEvent();

    @NotNull Object getBackEvent();

    @NotNull Relay getSubmitEvent();

    /**
     * The only member typed MediatorLiveData.
     */
    @NotNull MediatorLiveData getEnabled();
}
