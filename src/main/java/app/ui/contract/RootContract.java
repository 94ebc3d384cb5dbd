package app.ui.contract;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import edit.EditModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The root contract merges five view-model interfaces, so an implementation must satisfy all of
 * them at once.
 */
public interface RootContract extends ControlViewModel, ScreenViewModel, ImageToolContract, EditModel, InputViewModel {

    @NotNull MutableLiveData ioBinding();

    @NotNull LiveData backArrowVisible();

    /**
     * Receives both the view and the key event, and returns a boolean.
     */
    boolean onBackKey(@NotNull View view, @NotNull KeyEvent event);
}
