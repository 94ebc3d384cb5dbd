package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Editor contract whose create, start, stop and destroy calls follow the host lifecycle.
 */
public interface EditorViewModel {

    void onStart();

    @NotNull
    U_2 editState();

    void onStop();

    @NotNull
    U_2 titleState();

    void onRetry();

    void onCreate();

    @NotNull
    U_2 messageState();

    @NotNull
    U_2 errorFlow();

    void onDestroy();

    @NotNull
    U_2 buttonState();

    @NotNull
    U_2 widthState();

    @NotNull
    U_2 heightState();
}
