/*
 * Click callback with the same shape as ScopeLaunchAction, except that it builds a
 * StoryTabRefreshContinuation. The continuation gets the actions, item, CaptureState, enabled flag
 * and index, and goes with the captured scope to cB.h_2.c. Invoke then returns Unit at once.
 */
package app.profile.ui;

import app.profile.actions.ProfileStoryTabActions;
import capture.CaptureState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import story.StoryItemModel;

public final class ScopeLaunchSaveAction implements Function0 {
    public final CoroutineScope scope;
    public final ProfileStoryTabActions state;
    public final StoryItemModel item;
    public final CaptureState onClick;
    public final boolean enabled;
    public final int index;

    public ScopeLaunchSaveAction(hB.f_2 scope, ProfileStoryTabActions state, StoryItemModel item,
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
        // Each invoke creates its own continuation, so no two clicks share one; null, null and 3
        // are passed unchanged every time.
        cB.h_2.c(this.scope, null, null, new StoryTabRefreshContinuation(this.state, this.item, this.onClick, this.enabled, this.index, null), 3);
        return Unit.INSTANCE;
    }
}
