/*
 * Forwards a click on a shorts item to the view holder's presenter with the adapter position, the
 * item's view id, the user's id and name, and an analytics event.
 */
package app.shorts3;

import android.view.View;

import presenter.ContentPresenter;

import app.domain.entry.FeedEntryDomain.FeedShortsEntryDomain;
import app.domain.entry.UserEntryDomain;

import analytics.AnalyticsEvent;

public final class ShortsItemClickListener implements View.OnClickListener {
  public final ShortsViewHolder viewHolder;

  public final FeedShortsEntryDomain item;

  /**
   * The user whose id and name are attached to the click.
   */
  public final UserEntryDomain info;

  public ShortsItemClickListener(ShortsViewHolder feedShortsViewHolder,
      FeedShortsEntryDomain feedShortsNormalItem, UserEntryDomain userEntryDomain) {
    this.viewHolder = feedShortsViewHolder;
    this.item = feedShortsNormalItem;
    this.info = userEntryDomain;
  }

  @Override
  public final void onClick(View v) {
    ContentPresenter presenter = viewHolder.viewEventReceiver;
    // Read at click time, so it gives the item's current place in the adapter.
    int position = viewHolder.getAbsoluteAdapterPosition();
    // only the user id and the feed id are set on the event
    AnalyticsEvent event = new AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, info.userId, null, null, null, null, null, null,
        null, null, null, null, null, null, item.feed.id, null, null, null, null, null, null, -1, 4177918);
    // The user id goes to the presenter both directly and inside the event.
    presenter.onShortsClick(position, item.viewId, info.userId, info.userName, event);
  }
}
