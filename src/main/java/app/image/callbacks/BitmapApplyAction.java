/*
 * Captures a story, a bitmap, an enabled flag and a position. On invoke it passes all four, in
 * that order, to Wd on the story tab view model held by the given ProfileDependencies, then
 * returns Unit.
 */
package app.image.callbacks;

import android.graphics.Bitmap;

import kotlin.Unit;

import story.StoryItemModel;

public final class BitmapApplyAction implements kotlin.jvm.functions.Function0 {

    public final ProfileDependencies dependencies;
    public final StoryItemModel story;
    public final Bitmap bitmap;
    public final boolean enabled;
    public final int position;


    public BitmapApplyAction(ProfileDependencies profileDependencies, StoryItemModel storyItemModel, Bitmap bitmap, boolean enabled, int position) {
        this.dependencies = profileDependencies;
        this.story = storyItemModel;
        this.bitmap = bitmap;
        this.enabled = enabled;
        this.position = position;
    }


    @Override
    public final Object invoke() {
        // storyTabViewModel is looked up when invoke runs, so it uses whatever that field holds at
        // that moment.
        this.dependencies.storyTabViewModel.Wd(this.story, this.bitmap, this.enabled, this.position);
        return Unit.INSTANCE;
    }
}
