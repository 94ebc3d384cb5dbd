package app.model4;

import org.jetbrains.annotations.NotNull;

import app.model7.SaleStatus;

/**
 * Binding contract for a ticket/product card: title, time, price, image and timestamp, the sale
 * status with three visibility flags, and the click target (handed to ActionDispatcher).
 */
public interface ContentMediaModel {
    String getImageUrl();

    long getTimestamp();

    String getTitle();

    boolean isTitleVisible();

    boolean isSubtitleVisible();

    String getTime();

    String getPrice();

    @NotNull
    SaleStatus getSaleStatus();

    boolean isIconVisible();

    @NotNull
    Object getAction();
}
