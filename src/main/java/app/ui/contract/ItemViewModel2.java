package app.ui.contract;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

/**
 * Item contract with only click and long-click streams.
 */
public interface ItemViewModel2 {

    @NotNull Relay clickFlow();

    @NotNull Relay longClickFlow();
}
