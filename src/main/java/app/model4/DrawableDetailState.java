package app.model4;

import android.graphics.drawable.Drawable;

/**
 * Binding contract for a following-story card: banner and star images, rating, price, footer and
 * description texts, the creation time, an end margin, an icon drawable, visibility flags, and the
 * content, circle and root clicks, which go back to the model.
 */
public interface DrawableDetailState {
    String getBannerImageUrl();

    String getStarImageUrl();

    String getRatingValue();

    String getPriceValue();

    String getFooterLabel();

    String getDescription();

    long getCreatedAt();

    int getMarginEnd();

    Drawable getIconDrawable();

    boolean cardVisible();

    boolean iconsVisible();

    boolean titleVisible();

    boolean summaryVisible();

    void onContentClick();

    void onCircleClick();

    void onRootClick();
}
