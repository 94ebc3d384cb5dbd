/*
 * Wraps the given adapter in a CardLayout built with the value 6 and returns that one layout from
 * every getEvents call.
 */
package app.feed.items;

import F3.CardLayout;

import app.model4.ContentSourceModel;

public final class ContentCardItem implements ContentSourceModel {
    public final CardLayout cardLayout;

    public ContentCardItem(CommentEntryListInfoInsertAdapter adapter) {
        this.cardLayout = new CardLayout(adapter, 6);
    }

    @Override
    public final CardLayout getEvents() {
        return cardLayout;
    }
}
