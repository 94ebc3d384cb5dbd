package app.ui.contract;

import android.text.Editable;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import events.Consumer2;

/**
 * Input state plus consumers for the user's input events.
 */
public interface InputStateSource {

    @NotNull LiveData<Boolean> clickEnabled();

    @NotNull Consumer2<CharSequence> captionChanges();

    @NotNull Consumer2<Unit> captionClicks();

    @NotNull Consumer2<Unit> voiceClicks();

    @NotNull Consumer2<Boolean> focusChanges();

    @NotNull LiveData<Boolean> intervalEnabled();

    @NotNull LiveData<Boolean> verifyEnabled();

    /**
     * Text changes are delivered as Editable values, while caption changes arrive as CharSequence.
     */
    @NotNull Consumer2<Editable> textChanges();

    @NotNull Consumer2<Unit> verifyClicks();

    @NotNull Consumer2<Unit> submitClicks();
}
