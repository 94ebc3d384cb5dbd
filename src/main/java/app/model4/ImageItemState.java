/*
 * Image item with observed tag strings, an observed play-when-ready flag and a click handler; the
 * image URL has no non-null marker.
 */
package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ImageItemState {

    String getImageUrl();

    @NotNull
    LiveData<List<String>> getTags();

    void onClick();

    @NotNull
    LiveData<Boolean> getPlayWhenReady();
}
