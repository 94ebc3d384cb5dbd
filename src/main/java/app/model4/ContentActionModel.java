package app.model4;

import org.jetbrains.annotations.NotNull;

import app.model7.SaleStatus;

/**
 * Binding contract for a schedule/product card: name, title, description, image, start time and
 * sale status, a label flag, and the targets of the card and row clicks (handed to
 * ActionDispatcher as they are).
 */
public interface ContentActionModel {
    String getImageUrl();

    long getStartTime();

    boolean hasLabel();

    String getTitle();

    String getDescription();

    @NotNull
    SaleStatus getSaleStatus();

    String getName();

    @NotNull
    Object getCardAction();

    @NotNull
    Object getRowAction();
}
