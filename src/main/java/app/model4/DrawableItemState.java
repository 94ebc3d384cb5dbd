package app.model4;

import android.graphics.drawable.Drawable;

/**
 * Binding contract for a story card: image, description, footer, count and price texts, the
 * creation time, an end margin, a share icon, state flags, and the content, card and avatar clicks,
 * which go back to the model.
 */
public interface DrawableItemState {
    String getImageUrl();

    String getImage();

    String getDescription();

    String getFooter();

    String getCountText();

    String getPriceText();

    long getCreatedAt();

    int getMarginEnd();

    Drawable getShareIcon();

    boolean isActive();

    boolean isReadOnly();

    boolean isHighlighted();

    boolean isLinked();

    void onContentClick();

    void onCardClick();

    void onAvatarClick();
}
