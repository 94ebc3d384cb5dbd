package app.sdkid;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * The SDK user id store (SdkUserIdStoreImpl): the id as a StateFlow, the current id, the id once
 * after each write (getIfUpdated), and set, which takes a non-null id.
 */
public interface ScreenState {
    @NotNull
    StateFlow getState();

    String get();

    String getIfUpdated();

    void set(@NotNull String str);
}
