package app.ui.tabs;

import app.model4.ContentImageModel;

public final class TabImageItem implements ContentImageModel {

    public final String imageUrl;
    public final int placeholderResId;

    /**
     * Only the image URL is taken from the source item; every instance uses the same title string
     * resource (the my-page tab's title, as in the main tab list).
     */
    public TabImageItem(MyPageTabItem src) {
        imageUrl = src.getImageUrl();
        placeholderResId = 2132018536;
    }

    @Override
    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public final int getTitleResId() {
        return placeholderResId;
    }
}
