package app.model4;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Binding contract for a cell with separate click and more consumers.
 */
public interface ContentLabelModel {
    String getBadge();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getClickConsumer();

    CharSequence getSubtitle();

    boolean isSelected();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getMoreConsumer();

    CharSequence getDescription();

    CharSequence getPrice();

    @NotNull
    CharSequence getName();

    @NotNull
    CharSequence getDate();
}
