package app.model4;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * Product detail with a profile image, name, label and up to three videos; the three PlayerModel
 * getters have no non-null marker and may return null. The click getters give the targets that
 * the profile, title and video clicks are handed to (through ActionDispatcher).
 */
public interface ProductDetailState {

    @NotNull
    Drawable getIcon();

    @NotNull
    String getName();

    boolean isSelected();

    String getLabel();

    String getProfileImageUrl();

    /**
     * Any of these three may be null.
     */
    PlayerModel getFirstVideo();

    PlayerModel getSecondVideo();

    PlayerModel getThirdVideo();

    @NotNull
    Object getOnProfileClick();

    @NotNull
    Object getOnTitleClick();

    @NotNull
    Object getOnFirstVideoClick();

    @NotNull
    Object getOnSecondVideoClick();

    @NotNull
    Object getOnThirdVideoClick();
}
