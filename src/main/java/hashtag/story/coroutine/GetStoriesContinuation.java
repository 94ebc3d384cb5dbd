/*
 * Carries the paused state of HashtagStoryListViewModel.getStories, which has two suspension
 * points. Every resume goes through invokeSuspend, which saves the delivered value in result, sets
 * the label's flag bit and calls getStories again with this object. The function can then read
 * label to tell which await it is returning from and go on with result.
 */
package hashtag.story.coroutine;

import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel", f = "HashtagStoryListViewModel.kt", l = {110, 116}, m = "getStories")
public final class GetStoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public HashtagStoryListViewModel viewModel$delegate;
    public final HashtagStoryListViewModel owner;

    public GetStoriesContinuation(HashtagStoryListViewModel model, Continuation<? super GetStoriesContinuation> continuation) {
        super((Continuation) continuation);
        owner = model;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return HashtagStoryListViewModel.getStories(owner, this);
    }
}
