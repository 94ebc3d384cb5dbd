package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a muted, looping video card: title, image and cover urls, the observed
 * video urls; the card's click goes back to the model.
 */
public interface ContentHeaderModel {
    String title();

    String imageUrl();

    String coverImageUrl();

    @NotNull
    LiveData<List<String>> videoUrls();

    void onClicked();
}
