package app.model4;

import org.jetbrains.annotations.NotNull;

import app.model7.SaleStatus;

import kotlin.Unit;

/**
 * Binding contract for a product cell; badge and price may be null.
 */
public interface ContentStateModel {
    String getBadge();

    @NotNull
    String getName();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getClickConsumer();

    @NotNull
    String getImageUrl();

    CharSequence getPrice();

    int getDiscountRate();

    @NotNull
    SaleStatus getSaleStatus();

    boolean isSelected();

    long getProductId();

    boolean isLiked();

    boolean isNew();

    boolean isSoldOut();
}
