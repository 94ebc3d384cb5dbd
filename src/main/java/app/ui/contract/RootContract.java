package app.ui.contract;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import edit.EditModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The root contract merges five view-model interfaces, so an implementation must satisfy all of
 * them at once: the contracts of make_highlight_view's five included bindings (player VideoBinding2,
 * tracking DoubleClickBinding, interaction SearchResultsBinding, error feedback ItemModelBinding,
 * guide ImageBinding4), to which ContentPlayerBinding hands it on.
 */
public interface RootContract extends ControlViewModel, TrackingViewModel, ImageToolContract, EditModel, ViewModelI {

    @NotNull MutableLiveData<Boolean> isClickable();

    @NotNull LiveData<Boolean> isProgressVisible();

    /**
     * Receives both the view and the key event, and returns a boolean.
     */
    boolean handleKeyEvent(@NotNull View view, @NotNull KeyEvent event);
}
