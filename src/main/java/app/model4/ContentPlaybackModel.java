package app.model4;

import org.jetbrains.annotations.NotNull;

import app.model7.SaleStatus;

/**
 * Binding contract for a show list item: image, description, price, strike-through and sub texts,
 * rating, start timestamp and sale status, each with its visibility flag; the item and button
 * clicks go back to the model.
 */
public interface ContentPlaybackModel {
    String getImageUrl();

    String getDescription();

    CharSequence getPrice();

    String getStrikeText();

    String getSubText();

    float getRating();

    long getTimestamp();

    @NotNull
    SaleStatus getSaleStatus();

    boolean isImageVisible();

    boolean isLabelVisible();

    boolean isStatusVisible();

    boolean isStrikeTextVisible();

    boolean isExtraLabelVisible();

    boolean isSubTextVisible();

    boolean isRatingVisible();

    void onClick();

    void onButtonClick();
}
