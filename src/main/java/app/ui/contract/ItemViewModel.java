package app.ui.contract;

import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;
import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * List item contract with click streams, display states and a selection consumer.
 */
public interface ItemViewModel {

    @NotNull Relay clickFlow();

    @NotNull LiveData imageState();

    @NotNull Relay longClickFlow();

    @NotNull LiveData titleState();

    @NotNull LiveData subtitleState();

    @NotNull LiveData priceState();

    /**
     * Receives selection changes for this item.
     */
    @NotNull Consumer selectConsumer();

    @NotNull LiveData badgeState();

    @NotNull LiveData labelState();

    @NotNull LiveData tagState();

    @NotNull LiveData countState();

    @NotNull LiveData visibleState();
}
