package app.common2;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

/** Drawable helpers of the list items. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A mutable copy of the drawable, so a tint set on it leaves the shared one alone; null stays null. */
    @Nullable
    public static Drawable mutate(@Nullable Drawable drawable) {
        return drawable == null ? null : drawable.mutate();
    }
}
