package app.discover;

import app.model4.ContentMediaSourceModel;

import app.publish.PublishRequest;

/**
 * Image entry whose request and URL are both taken once from the same item at construction.
 */
public final class ImageItem implements ContentMediaSourceModel {
    public final PublishRequest request;
    public final String imageUrl;

    public ImageItem(final MarketingPushOptInUiState exposure) {
        // The publish request always wraps the item with the fixed value 1.
        request = new PublishRequest(exposure, 1);
        imageUrl = exposure.item.imageUrl;
    }

    @Override
    public final PublishRequest getAction() {
        return request;
    }

    @Override
    public final String getImageUrl() {
        return imageUrl;
    }
}
