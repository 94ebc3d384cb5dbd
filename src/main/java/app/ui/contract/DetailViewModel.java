package app.ui.contract;

import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;
import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a detail item that adds price, discount, rating, review and stock state.
 */
public interface DetailViewModel {

    @NotNull
    Relay clickFlow();

    @NotNull
    LiveData headerState();

    @NotNull
    LiveData imageState();

    @NotNull
    Relay longClickFlow();

    @NotNull
    LiveData titleState();

    @NotNull
    LiveData subtitleState();

    @NotNull
    LiveData descriptionState();

    @NotNull
    LiveData discountState();

    @NotNull
    LiveData priceState();

    /**
     * Receives selection changes for this item.
     */
    @NotNull Consumer selectConsumer();

    @NotNull
    LiveData badgeState();

    @NotNull
    LiveData labelState();

    @NotNull
    LiveData tagState();

    @NotNull
    LiveData countState();

    @NotNull
    LiveData visibleState();

    @NotNull
    LiveData ratingState();

    @NotNull
    LiveData reviewState();

    @NotNull
    LiveData stockState();

    @NotNull
    LiveData footerState();
}
