/*
 * Zero-argument callback bound to one story item. Invoking it calls onLikeClicked of the captured
 * ProfileStoryTabActions with the item, the flag boxed as Boolean and the index boxed as Integer,
 * then returns Unit.
 */
package app.profile.ui;

import app.profile.actions.ProfileStoryTabActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import story.StoryItemModel;

public final class LikeClickAction implements Function0 {
    public final ProfileStoryTabActions state;
    public final StoryItemModel item;
    public final boolean flag;
    public final int index;

    public LikeClickAction(ProfileStoryTabActions state, StoryItemModel item, boolean flag, int index) {
        this.state = state;
        this.item = item;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.state.onLikeClicked.invoke(this.item, Boolean.valueOf(this.flag), Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
