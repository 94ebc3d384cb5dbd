/*
 * One-argument callback for an image tap. Invoke unboxes the Number it receives as an int index,
 * then passes the captured item's image URLs with that index to onImageClicked of the captured
 * ProfileStoryTabActions. An argument that is not a Number fails the cast.
 */
package app.profile.ui;

import app.profile.actions.ProfileStoryTabActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import story.StoryItemModel;

public final class IndexCallbackAction implements Function1 {
    public final ProfileStoryTabActions state;
    public final StoryItemModel item;

    public IndexCallbackAction(ProfileStoryTabActions state, StoryItemModel item) {
        this.state = state;
        this.item = item;
    }

    @Override
    public final Object invoke(Object index) {
        int intValue = ((Number) index).intValue();
        state.onImageClicked.invoke(item.getImageUrls(), intValue);
        return Unit.INSTANCE;
    }
}
