package app.model4;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Binding contract for a cell with separate click and more consumers.
 */
public interface ContentLabelModel {
    String getBadge();

    @NotNull
    Py.g_2<Unit> getClickConsumer();

    CharSequence getSubtitle();

    boolean isSelected();

    @NotNull
    Py.g_2<Unit> getMoreConsumer();

    CharSequence getDescription();

    CharSequence getPrice();

    @NotNull
    CharSequence getName();

    @NotNull
    CharSequence getDate();
}
