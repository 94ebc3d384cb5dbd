package app.model4;

import org.jetbrains.annotations.NotNull;

import app.model7.SaleStatus;

/**
 * Binding contract for a product cell whose clicks go to onItemClick and onLikeClick.
 */
public interface ContentPlaybackModel {
    void onItemClick();

    String getBadge();

    @NotNull
    CharSequence getName();

    void onLikeClick();

    @NotNull
    String getImageUrl();

    String getPrice();

    @NotNull
    SaleStatus getSaleStatus();

    boolean isSelected();

    long getProductId();

    boolean isSubscribed();

    boolean isLiked();

    boolean isNew();

    boolean isSoldOut();

    boolean isLive();

    boolean isReserved();

    /**
     * Rating is a float and the review count a preformatted string.
     */
    float getRating();

    String getReviewCount();
}
