package app.events;

import Fz.l_2;

import org.jetbrains.annotations.NotNull;

import rz.I_2;

import toast.TopSecondaryToastController;

/**
 * Receiver for settings; each call supplies one value.
 */
public interface CallbackSink {
    void setCount(int count);

    void setLabel(@NotNull String label);

    void setMessage(@NotNull String message);

    /**
     * The listener is given the TopSecondaryToastController and returns I_2.a.
     */
    void setListener(@NotNull l_2<? super TopSecondaryToastController, I_2> listener);

    void setTitle(@NotNull String title);

    void setLevel(int level);
}
