package app.ui.contract;

import androidx.lifecycle.U_2;

import event.Flow2;
import event.FlowConsumer;

import org.jetbrains.annotations.NotNull;

/**
 * List item contract with click streams, display states and a selection consumer.
 */
public interface ItemViewModel {

    @NotNull Flow2 clickFlow();

    @NotNull U_2 imageState();

    @NotNull Flow2 longClickFlow();

    @NotNull U_2 titleState();

    @NotNull U_2 subtitleState();

    @NotNull U_2 priceState();

    /**
     * Receives selection changes for this item.
     */
    @NotNull FlowConsumer selectConsumer();

    @NotNull U_2 badgeState();

    @NotNull U_2 labelState();

    @NotNull U_2 tagState();

    @NotNull U_2 countState();

    @NotNull U_2 visibleState();
}
