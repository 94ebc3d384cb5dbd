/*
 * Editor contract. It pairs the lifecycle hooks onCreate, onStart, onStop and onDestroy, plus
 * onRetry, with observed edit, title, message, error, button, width and height state.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface EditorViewModel {

    void onStart();

    @NotNull
    LiveData editState();

    void onStop();

    @NotNull
    LiveData titleState();

    void onRetry();

    void onCreate();

    @NotNull
    LiveData messageState();

    @NotNull
    LiveData errorFlow();

    void onDestroy();

    @NotNull
    LiveData buttonState();

    @NotNull
    LiveData widthState();

    @NotNull
    LiveData heightState();
}
