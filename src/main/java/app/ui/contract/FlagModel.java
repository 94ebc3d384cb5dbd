package app.ui.contract;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for overlay controls: two icons, each with a badge that may show, whether the
 * controls show, all observed, and the targets of the two icons' clicks (handed to
 * ActionDispatcher).
 */
public interface FlagModel {
    @NotNull
    LiveData<Drawable> getFirstIcon();

    @NotNull
    LiveData<Boolean> getFirstBadgeVisible();

    @NotNull
    LiveData<Drawable> getSecondIcon();

    @NotNull
    LiveData<Boolean> getSecondBadgeVisible();

    @NotNull
    LiveData<Boolean> getVisible();

    @NotNull
    Object getFirstAction();

    @NotNull
    Object getSecondAction();
}
