/*
 * Static wrappers around two platform calls: one creates an empty playback error event builder,
 * and the other stores a translation request value on a view request builder.
 */
package platform.compat;

import android.media.metrics.PlaybackErrorEvent;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class TranslationHelper {
    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    /**
     * Stored under the "android:text" key, the same key that TranslationResponseHelper reads back
     * from a response.
     */
    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}
