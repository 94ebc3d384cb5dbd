/*
 * Zero-argument callback that reports a double click on a story's image: on invoke it passes the
 * captured item's storyId to the onImageDoubleClicked function of the captured
 * ProfileStoryTabActions, then returns Unit.
 */
package app.profile.ui;

import app.profile.actions.ProfileStoryTabActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import story.StoryItemModel;

public final class ClearAction implements Function0 {
    public final ProfileStoryTabActions state;
    public final StoryItemModel item;

    public ClearAction(ProfileStoryTabActions state, StoryItemModel item) {
        this.state = state;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Function1<String, Unit> cb = state.onImageDoubleClicked;
        cb.invoke(item.storyId);
        return Unit.INSTANCE;
    }
}
