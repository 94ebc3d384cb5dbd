package app.ui.contract;

import androidx.lifecycle.U_2;

import event.Flow2;
import event.FlowConsumer;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a detail item that adds price, discount, rating, review and stock state.
 */
public interface DetailViewModel {

    @NotNull
    Flow2 clickFlow();

    @NotNull
    U_2 headerState();

    @NotNull
    U_2 imageState();

    @NotNull
    Flow2 longClickFlow();

    @NotNull
    U_2 titleState();

    @NotNull
    U_2 subtitleState();

    @NotNull
    U_2 descriptionState();

    @NotNull
    U_2 discountState();

    @NotNull
    U_2 priceState();

    /**
     * Receives selection changes for this item.
     */
    @NotNull FlowConsumer selectConsumer();

    @NotNull
    U_2 badgeState();

    @NotNull
    U_2 labelState();

    @NotNull
    U_2 tagState();

    @NotNull
    U_2 countState();

    @NotNull
    U_2 visibleState();

    @NotNull
    U_2 ratingState();

    @NotNull
    U_2 reviewState();

    @NotNull
    U_2 stockState();

    @NotNull
    U_2 footerState();
}
