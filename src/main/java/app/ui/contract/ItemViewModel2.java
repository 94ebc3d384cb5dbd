package app.ui.contract;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * Item contract with only click and long-click streams.
 */
public interface ItemViewModel2 {

    @NotNull Flow2 clickFlow();

    @NotNull Flow2 longClickFlow();
}
