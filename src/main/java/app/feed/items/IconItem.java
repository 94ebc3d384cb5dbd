package app.feed.items;

import android.graphics.drawable.Drawable;

import Q0.IconAction;

import app.factory5.FragmentDependencyLambda;
import app.model4.ImageState;

/**
 * Icon row; the getters return the stored values under other names.
 */
public final class IconItem implements ImageState {
    public final IconAction iconAction;
    public final int titleResId;
    public final int subtitleResId;
    public final Drawable icon;

    public IconItem(int titleResId, int subtitleResId, FragmentDependencyLambda dependency, Drawable icon) {
        this.iconAction = new IconAction(dependency, 5);
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.icon = icon;
    }

    @Override
    public final int getIndex() {
        // getIndex returns the subtitle resource id.
        return subtitleResId;
    }

    @Override
    public final Drawable getIcon() {
        return icon;
    }

    @Override
    public final IconAction getSpec() {
        return iconAction;
    }

    @Override
    public final int getSize() {
        // getSize returns the title resource id.
        return titleResId;
    }
}
