/*
 * Click callback that hands its work to a coroutine. Invoke passes the captured scope and a new
 * StoryPageLoadContinuation to cB.h_2.c. The continuation is built from the actions, item,
 * CaptureState, enabled flag and index. Invoke then returns Unit without waiting on that work.
 */
package app.profile.ui;

import app.profile.actions.ProfileStoryTabActions;
import capture.CaptureState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import story.StoryItemModel;

public final class ScopeLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final ProfileStoryTabActions state;
    public final StoryItemModel item;
    public final CaptureState onClick;
    public final boolean enabled;
    public final int index;

    public ScopeLaunchAction(hB.f_2 scope, ProfileStoryTabActions state, StoryItemModel item,
                             CaptureState onClick, boolean enabled, int index) {
        this.scope = scope;
        this.state = state;
        this.item = item;
        this.onClick = onClick;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // A fresh continuation is built on each invoke, so repeated clicks never share one; the
        // other arguments are the fixed null, null and 3.
        cB.h_2.c(this.scope, null, null, new StoryPageLoadContinuation(this.state, this.item, this.onClick, this.enabled, this.index, null), 3);
        return Unit.INSTANCE;
    }
}
