/*
 * Declares the untyped LiveData getters a list section reads for its label, state, content, footer
 * and visibility, none of which may return null.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface ListSectionViewModel {

    @NotNull
    MutableLiveData labelLiveData();

    /**
     * The only read-only getter; the other four return MutableLiveData, which callers can also
     * write.
     */
    @NotNull
    LiveData stateState();

    @NotNull
    MutableLiveData contentLiveData();

    @NotNull
    MutableLiveData footerLiveData();

    @NotNull
    MutableLiveData isVisible();
}
