/*
 * Pairs three enabled flags as LiveData with RxJava Consumers that accept input: caption text,
 * focus changes, Editable changes, and Unit-valued clicks that signal only that the click
 * happened.
 */
package app.ui.contract;

import android.text.Editable;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;

public interface InputStateSource {

    @NotNull LiveData<Boolean> clickEnabled();

    @NotNull Consumer<CharSequence> captionChanges();

    @NotNull Consumer<Unit> captionClicks();

    @NotNull Consumer<Unit> voiceClicks();

    @NotNull Consumer<Boolean> focusChanges();

    @NotNull LiveData<Boolean> intervalEnabled();

    @NotNull LiveData<Boolean> verifyEnabled();

    @NotNull Consumer<Editable> textChanges();

    @NotNull Consumer<Unit> verifyClicks();

    @NotNull Consumer<Unit> submitClicks();
}
