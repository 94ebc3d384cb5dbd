package app.feed.ui;

/**
 * Hilt injector of ShortsUploadFragment: Hilt_ShortsUploadFragment fetches it on its first attach and injects
 * nothing (the screen's view model comes from the Hilt view-model map).
 */
public interface BooleanHashHelper {
}
