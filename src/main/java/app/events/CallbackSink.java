package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import toast.TopSecondaryToastController;

/**
 * Receiver for settings; each call supplies one value.
 */
public interface CallbackSink {
    void setCount(int count);

    void setLabel(@NotNull String label);

    void setMessage(@NotNull String message);

    /**
     * The listener is given the TopSecondaryToastController and returns Unit.
     */
    void setListener(@NotNull Function1<? super TopSecondaryToastController, Unit> listener);

    void setTitle(@NotNull String title);

    void setLevel(int level);
}
