/*
 * Captures a story, a bitmap, an enabled flag and a position, and on invoke passes them unchanged
 * to Wd on the dependencies' story tab view model, the same call BitmapApplyAction makes.
 */
package app.image.callbacks;

import android.graphics.Bitmap;

import kotlin.Unit;

import story.StoryItemModel;

public final class BitmapUpdateAction implements kotlin.jvm.functions.Function0 {

    public final ProfileDependencies dependencies;
    public final StoryItemModel story;
    public final Bitmap bitmap;
    public final boolean enabled;
    public final int position;


    public BitmapUpdateAction(ProfileDependencies profileDependencies, StoryItemModel storyItemModel, Bitmap bitmap, boolean enabled, int position) {
        this.dependencies = profileDependencies;
        this.story = storyItemModel;
        this.bitmap = bitmap;
        this.enabled = enabled;
        this.position = position;
    }


    @Override
    public final Object invoke() {
        // The view model is read from dependencies at invoke time, not at construction.
        this.dependencies.storyTabViewModel.Wd(this.story, this.bitmap, this.enabled, this.position);
        return Unit.INSTANCE;
    }
}
