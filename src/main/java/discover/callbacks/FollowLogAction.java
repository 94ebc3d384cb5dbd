/*
 * Runs when a follow button on a discover clip is tapped: it asks the user-action view model to
 * follow the clip's author, then logs a follow click. It captures the view model, the clip, the
 * button position, the log stream and the view info at construction and reads them only in invoke.
 */
package discover.callbacks;

import functions.Provider;

import text.Format2;

import app.model7.ContentAndUserEntry;
import app.model7.DiscoverEntryCoreLive;

import analytics.AnalyticsEvent;

import core.Unit;

import show.grip.domain.model.ContentEntry;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.Referrer;
import show.grip.domain.model.UserEntry;
import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

public final class FollowLogAction implements Provider {
    public final int $buttonPosition;
    public final ContentAndUserEntry $clipItem;
    public final DiscoverViewModel.DiscoverStreams $logger;
    public final DiscoverViewModel this$0;
    public final DiscoverEntryCoreLive $viewInfo;

    public FollowLogAction(DiscoverViewModel discoverViewModel, ContentAndUserEntry $clipItem, int $buttonPosition, DiscoverViewModel.DiscoverStreams $logger, DiscoverEntryCoreLive $viewInfo) {
        this.this$0 = discoverViewModel;
        this.$clipItem = $clipItem;
        this.$buttonPosition = $buttonPosition;
        this.$logger = $logger;
        this.$viewInfo = $viewInfo;
    }

    @Override
    public final Object invoke() {
        // The follow is requested before any logging, tagged with a clip referrer holding the
        // clip's content id.
        this.this$0.userActionViewModel.followUser(this.$clipItem.user.getUserId(), this.$clipItem.user.getUserName(), new Referrer.Clip(this.$clipItem.content.getContentId()));
        ContentEntry content = this.$clipItem.content;
        String contentId = content.getContentId();
        ContentType contentType = content.getContentType();
        int code = contentType.getCode();
        UserEntry user = this.$clipItem.user;
        String userId = user.getUserId();
        // The event carries the author's user id, the content id, the content type code and the
        // button position; every other slot is null.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, userId, null, contentId, null,
                Integer.valueOf(code), null, null, null, null, null, null, null, null, null, null, null,
                Integer.valueOf(this.$buttonPosition), null, null, null, -1, 3932138);
        DiscoverViewModel.DiscoverStreams discoverStreams = this.$logger;
        String str = this.$viewInfo.viewId;
        // Logged under the view id with the action name "follow".
        discoverStreams.logClick(Format2.checkedConcat(str, "viewId", "viewId.", str), "follow", analyticsEvent);
        return Unit.INSTANCE;
    }
}
