/*
 * Declares the actions a stream-creation screen calls: setting the thumbnail, title, description
 * and tags, opening the schedule, category and media pickers, handling back and preview, and
 * starting or stopping the stream.
 */
package live.streamer;

import android.net.Uri;

import dialog.DialogRequest;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface CreateStreamingCallbacks {
    void setThumbnailUri(@NotNull Uri uri);
    void setTitle(@NotNull String title);
    void setDescription(@NotNull String description);
    void setTags(@NotNull Set<String> selectedTags);
    void showSchedulePicker();
    void showCategoryPicker();
    void showMediaPicker(@NotNull DialogRequest mediaRequest);
    void onBackPressed();
    void onPreviewRequested();
    void startStreaming();
    void stopStreaming();
}
