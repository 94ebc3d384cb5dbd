package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import flipperimage.FlipperImage;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a content card that flips images or, when live, plays its playlist muted;
 * it shows a title and an icon, and the card's click goes back to the model. The images are the
 * flipper's items.
 */
public interface ContentOptionModel {
    boolean isLive();

    String getThumbnailTitle();

    String getCoverUrl();

    String getIconUrl();

    List<FlipperImage> getImages();

    @NotNull
    LiveData<List<Object>> getPlaylistLiveData();

    void onCardClick();
}
