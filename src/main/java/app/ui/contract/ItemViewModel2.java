package app.ui.contract;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

/**
 * Item contract with click and long-click streams and the text and button actions.
 */
public interface ItemViewModel2 {

    @NotNull Relay clickFlow();

    @NotNull Relay longClickFlow();

    Object getTextAction();

    Object getButtonAction();
}
