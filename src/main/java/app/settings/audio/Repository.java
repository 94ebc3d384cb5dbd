package app.settings.audio;

import fB.g_2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public interface Repository {
    @NotNull
    g_2<Boolean> observeState();

    /**
     * Requests enabling or disabling. The method returns no result itself.
     */
    Unit createRequest(boolean enable);
}
