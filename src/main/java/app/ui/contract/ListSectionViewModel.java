package app.ui.contract;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * A card section with a label list, a title, a subtitle and an optional footer; the card shows
 * while isVisible holds true.
 */
public interface ListSectionViewModel {

    LiveData<Boolean> isVisible();

    /** Items of the section's list. */
    LiveData<List<?>> labelLiveData();

    /** Title text. */
    LiveData<CharSequence> contentLiveData();

    /** Whether the footer shows; the list's sizing follows it. */
    LiveData<Boolean> footerLiveData();

    /** Subtitle text. */
    LiveData<CharSequence> stateState();
}
