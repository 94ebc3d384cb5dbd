package app.model4;

import org.jetbrains.annotations.NotNull;

import app.model7.SaleStatus;

/**
 * Binding contract for a product card: name, price and detail texts, image, start timestamp,
 * index, sale status, visibility flags for price, content and the two badges, and the target of
 * the card's click (handed to ActionDispatcher).
 */
public interface ContentStateModel {
    CharSequence getNameText();

    String getPriceText();

    String getDetailText();

    String getImageUrl();

    long getTimestamp();

    int getIndex();

    @NotNull
    SaleStatus getSaleStatus();

    boolean isPriceVisible();

    boolean isContentVisible();

    boolean isVisibleBadge();

    boolean isVisibleSaleBadge();

    @NotNull
    Object getActionTarget();
}
