/*
 * Turns a tap on a feed content item into one presenter call. On click it reads the content's view
 * id, the source user's id and name, the holder's current adapter position, and the content's id
 * and type. It passes these, together with a built analytics event, to onContentClick.
 */
package app.feed.contentholder;

import android.view.View;

import app.domain.entry.ContentEntryDomain;
import app.domain.entry.FeedEntryDomain;
import app.domain.entry.UserEntryDomain;

import analytics.AnalyticsEvent;

import app.feed.presenter.ContentPresenter;

public final class ContentClickListener implements View.OnClickListener {
    public final ContentViewHolder viewHolder;
    public final FeedEntryDomain.FeedContentEntryDomain content;
    /**
     * The user whose id and name go both into the presenter call and into the analytics event.
     */
    public final UserEntryDomain source;

    public ContentClickListener(ContentViewHolder viewHolder, FeedEntryDomain.FeedContentEntryDomain content,
                                UserEntryDomain source) {
        this.viewHolder = viewHolder;
        this.content = content;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        ContentViewHolder contentViewHolder = this.viewHolder;
        ContentPresenter contentPresenter = contentViewHolder.eventReceiver;
        FeedEntryDomain.FeedContentEntryDomain feedContentEntryDomain = this.content;
        // The view id identifies the item to the presenter, while the content id goes only into
        // the event.
        String viewId = feedContentEntryDomain.viewId;
        UserEntryDomain userEntryDomain = this.source;
        String userId = userEntryDomain.userId;
        // The position is read at click time, not at construction, so it reflects where the holder
        // sits when tapped.
        int absoluteAdapterPosition = contentViewHolder.getAbsoluteAdapterPosition();
        String userName = userEntryDomain.userName;
        ContentEntryDomain contentEntryDomain = feedContentEntryDomain.feed;
        // only the user id, content id and content type slots of the event are filled
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, userEntryDomain.userId, null, contentEntryDomain.contentId, null, contentEntryDomain.contentType.getCode(), null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 4194282);
        contentPresenter.onContentClick(absoluteAdapterPosition, viewId, userId, userName, analyticsEvent);
    }
}
