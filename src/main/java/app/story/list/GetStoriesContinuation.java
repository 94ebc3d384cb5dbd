/*
 * Holds the suspension state for a StoryListViewModel suspend call: the model, the last resumed
 * result and a label value.
 */
package app.story.list;

import org.jetbrains.annotations.NotNull;

import coroutines.Continuation;
import continuations.ContinuationImpl;
import continuations.DebugMetadata;

@DebugMetadata(
        c = "co.dalleno.story.ui.list.viewmodel.StoryListViewModel",
        f = "StoryListViewModel.kt",
        l = {129, 140},
        m = "getStories"
)
public final class GetStoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public StoryListViewModel viewModel;
    public final StoryListViewModel model;
    public GetStoriesContinuation(StoryListViewModel model, Continuation<? super GetStoriesContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Saves the resumed value and sets the top bit of label, then re-enters fetchStories with
        // this object as its continuation and returns its result.
        this.result = result;
        this.label |= 0x80000000;
        return StoryListViewModel.fetchStories(model, this);
    }
}
