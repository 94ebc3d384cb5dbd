package app.model4;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Binding contract for a text cell; price may be null.
 */
public interface ContentTextModel {
    String getBadge();

    boolean isSelected();

    @NotNull
    CharSequence getName();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getClickConsumer();

    @NotNull
    CharSequence getDescription();

    CharSequence getPrice();

    int getDiscountRate();
}
