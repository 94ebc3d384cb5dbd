/*
 * Lists the upload screen's events: picking media, editing the title and caption, uploading,
 * clearing the selection and opening reservation choice, plus a query for the maximum media
 * duration.
 */
package app.upload;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface ShortsUploadCallback {
    void onMediaPicked(@NotNull Uri uri);

    long getMaxDurationMillis();

    void onTitleChanged(@NotNull String title);

    void onCaptionChanged(@NotNull String caption);

    void onUploadButtonClicked();

    void clearSelection();

    void onSelectReservationItemClicked();
}
