/*
 * Selectable item with an icon, an enabled flag and an index; its PublishRelay of Unit emits
 * signals with no value and replays nothing to late subscribers.
 */
package app.model4;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public interface DrawableBinder {

    boolean isSelected();

    @NotNull
    Drawable getIcon();

    boolean isEnabledFlag();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();

    int getIndex();
}
