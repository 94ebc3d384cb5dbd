/*
 * Sends back presses on the story creation screen to the fragment's view model when that view
 * model implements CreateStoryEvents.
 */
package app.bitmap;

import androidx.activity.OnBackPressedCallback;

import createstory.CreateStoryEvents;

import co.dalleno.story.ui.create.CreateStoryFragment;

public final class CreateStoryBackPressedCallback extends OnBackPressedCallback {
    public final CreateStoryFragment fragment;

    public CreateStoryBackPressedCallback(final CreateStoryFragment fragment) {
        // Passing true enables the callback from the start, so it takes back presses as soon as it
        // is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        Object value = this.fragment.getViewModel();
        // If the view model is not a CreateStoryEvents, the back press is still taken by this
        // callback but nothing is done with it.
        if (!(value instanceof CreateStoryEvents)) {
            value = null;
        }
        if (value != null) {
            ((CreateStoryEvents) value).onBackClicked();
        }
    }
}
