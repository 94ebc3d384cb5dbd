/*
 * List and collection screen state. It has items plus loading, empty, error and footer states, a
 * scroll Relay and a writable header, followed by the collection screen's visibility, texts and
 * button action.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

public interface ListState {

    @NotNull
    LiveData getItems();

    @NotNull
    Relay scrollFlow();

    @NotNull
    MutableLiveData headerLiveData();

    @NotNull
    LiveData loadingState();

    @NotNull
    LiveData emptyState();

    @NotNull
    LiveData errorState();

    @NotNull
    LiveData footerState();

    /** The initial-quiz game view (CollectionScreenBinding): content and group visibility, texts, and its button's action. */
    @NotNull
    LiveData getContentVisible();

    @NotNull
    LiveData getSubtitle();

    @NotNull
    LiveData getEmptyText();

    @NotNull
    LiveData getGroupVisible();

    @NotNull
    LiveData getButtonText();

    /**
     * Typed only as Object, so callers must know the concrete action type.
     */
    @NotNull
    Object getButtonAction();
}
