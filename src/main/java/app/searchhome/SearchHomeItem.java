/*
 * Adapts a product tag into a content format item whose image is the tag's icon.
 */
package app.searchhome;

import app.model4.ContentFormatModel;

import app.model7.ProductTagEntry;

import show.grip.presentation.search.home.TagItem;

public final class SearchHomeItem implements ContentFormatModel {
    /**
     * Despite its name, this holds the tag's icon URL, which getImageUrl returns.
     */
    public final String title;
    public final SearchCallbackAction action;

    public SearchHomeItem(ProductTagEntry tag, TagItem item) {
        this.title = tag.getIconUrl();
        // Built once, the action pairs the TagItem with this tag, so its accept path fires the tag
        // click.
        this.action = new SearchCallbackAction(item, tag);
    }

    @Override
    public final String getImageUrl() {
        return this.title;
    }

    @Override
    public final SearchCallbackAction getClickAction() {
        return this.action;
    }
}
