package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Label view contract exposing label, content, footer and visibility state.
 */
public interface LabelViewModel {

    @NotNull
    O_2 labelLiveData();

    @NotNull
    U_2 stateState();

    @NotNull
    O_2 contentLiveData();

    @NotNull
    O_2 footerLiveData();

    @NotNull
    O_2 isVisible();
}
