/*
 * Packs several unrelated callbacks into one class whose meaning depends on how it was built. Each
 * method casts the payload to a different type. In accept, the kind chosen at construction also
 * picks the branch, while c and sendTo ignore kind. A payload that does not match the branch or
 * method it reaches throws ClassCastException.
 */
package app.searchhome;

import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher;

import app.common2.EventUtils;

import app.review.actions.SearchReviewItemViewModel;

import app.mission.push.MissionEventPushViewModel;

import app.banner7.BannerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recommend.domain.RecommendedBannerDomain;

import x.o_2;

import show.grip.presentation.search.home.SearchHomeModel;

public final class SwitchingCallback implements Py.g_2, EventDispatcher.Event, I1.b_2.c_2 {
    public final int kind;
    public final Object payload;

    public SwitchingCallback(Object payload, int i) {
        this.kind = i;
        this.payload = payload;
    }

    // kind decides which payload type this callback handles
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                SearchHomeModel.SearchHomeActions searchHomeActions = (SearchHomeModel.SearchHomeActions) this.payload;
                // Passes true to the actions' boolean consumer. The value given to accept is
                // ignored in every branch.
                searchHomeActions.booleanConsumer.accept(true);
                break;
            case 1:
                SearchReviewItemViewModel searchReviewItemViewModel = (SearchReviewItemViewModel) this.payload;
                searchReviewItemViewModel.onMoreButtonClick.invoke(searchReviewItemViewModel.review, searchReviewItemViewModel.user);
                break;
            default:
                // Every kind other than 0, 1 and 3, such as 2, falls to the banner branch below.
                if (i == 3) {
                    MissionEventPushViewModel missionEventPushViewModel = (MissionEventPushViewModel) this.payload;
                    String scheme = missionEventPushViewModel.payload.getScheme();
                    // A missing scheme skips the URI handling, but the events are consumed either
                    // way.
                    if (scheme != null) {
                        missionEventPushViewModel.selneNo.handleUriString(scheme);
                    }
                    EventUtils.consume(missionEventPushViewModel.events);
                    break;
                } else {
                    BannerItem bannerItem = (BannerItem) this.payload;
                    Function2<RecommendedBannerDomain, Integer, Unit> onBannerClicked = bannerItem.onBannerClicked;
                    Integer position = bannerItem.position;
                    // The stored banner and its position go to the click handler as they are.
                    onBannerClicked.invoke(bannerItem.banner, position);
                    break;
                }
        }
    }

    @Override
    public String c(I1.b_2.a_2 state) {
        o_2 target = (o_2) this.payload;
        // Stores the given state in the target's d field before building the label, so this call
        // changes the target as well as returning a string.
        target.d = state;
        return "WaitForRepeatingRequestStart[" + target + "]";
    }

    @Override
    public void sendTo(Object obj) {
        DefaultDrmSessionEventListener listener = (DefaultDrmSessionEventListener) obj;
        DefaultDrmSessionManager.MissingSchemeDataException exception = (DefaultDrmSessionManager.MissingSchemeDataException) this.payload;
        // The payload exception and the listener given here are passed together to a static
        // helper.
        DefaultDrmSessionManager.a(exception, listener);
    }
}
