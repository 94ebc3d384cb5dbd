/*
 * Adapts a Discover shorts item to a media source model. It exposes the entry's image URL and an
 * action that passes that entry to the item's click callback.
 */
package app.discover;

import app.model4.ContentMediaSourceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageItem implements ContentMediaSourceModel {
    public final Function0<Unit> request;
    public final String imageUrl;

    public ImageItem(final DiscoverShortsItem exposure) {
        // A click hands the item's entry to its click handler.
        request = () -> exposure.getOnClick().invoke(exposure.getEntry());
        // Captured once here, whereas the action reads the entry only when invoked.
        imageUrl = exposure.getEntry().getImageUrl();
    }

    @Override
    public final Function0<Unit> getAction() {
        return request;
    }

    @Override
    public final String getImageUrl() {
        return imageUrl;
    }
}
