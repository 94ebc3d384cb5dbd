/*
 * Holds an image-state item made of two int values, a function object and a drawable, all returned
 * unchanged through the ImageState getters. getSpec hands back the function untyped as an Object.
 */
package app.feed.items;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

import app.model4.ImageState;

public final class IconItem implements ImageState {
    /**
     * Typed as Object, so a caller of getSpec has to cast it back to Function0 before invoking it.
     */
    public final Object iconAction;
    public final int titleResId;
    public final int subtitleResId;
    public final Drawable icon;

    public IconItem(int titleResId, int subtitleResId, Function0<?> dependency, Drawable icon) {
        this.iconAction = dependency;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.icon = icon;
    }

    @Override
    public final int getTextColor() {
        // getTextColor returns the second constructor value.
        return subtitleResId;
    }

    @Override
    public final Drawable getIcon() {
        return icon;
    }

    @Override
    public final Object getSpec() {
        return iconAction;
    }

    @Override
    public final int getTextSize() {
        // getTextSize returns the first constructor value.
        return titleResId;
    }
}
