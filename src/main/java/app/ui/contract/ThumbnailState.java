/*
 * Describes one thumbnail's data: mostly plain values such as size, padding, margin, caption, tag,
 * URL and drawables, plus LiveData for the preview and status. Taps, retries and dismissals come
 * back through plain calls, and the two actions come back as Relays.
 */
package app.ui.contract;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import co.dalleno.common.ui.model.ImageType;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/** State contract exposing the data required for rendering a thumbnail */
public interface ThumbnailState {

    @NotNull LiveData getPreviewImage();

    @NotNull ImageType getImageType();

    boolean isVisible();

    int getWidth();

    void onDismiss();

    boolean isEnabled();

    boolean isLoading();

    int getHeight();

    @NotNull CharSequence getCaption();

    String getTag();

    String getUrl();

    @NotNull Drawable getPlaceholderDrawable();

    @NotNull Drawable getErrorDrawable();

    @NotNull CharSequence getDescription();

    @NotNull MutableLiveData getStatusLiveData();

    boolean isPinned();

    @NotNull Relay getAction();

    boolean isSelected();

    void onRetry();

    @NotNull Relay getSecondaryAction();

    void onTap();

    int getPadding();

    int getMargin();

    String getName();

}
