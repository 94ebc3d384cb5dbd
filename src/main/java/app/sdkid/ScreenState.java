package app.sdkid;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes screen state as a StateFlow plus a readable and writable label; setLabel takes a
 * non-null string.
 */
public interface ScreenState {
    @NotNull
    StateFlow getState();

    String get();

    String getLabel();

    void setLabel(@NotNull String str);
}
