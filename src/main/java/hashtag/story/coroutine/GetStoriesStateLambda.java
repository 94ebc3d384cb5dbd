/*
 * Combines a story list, a hashtag title and a feed page into one StoryState.StoryList and
 * publishes it on the view model's stateFlow. It works as a four-argument suspend function: invoke
 * copies the three inputs into a fresh instance bound to the same view model, then runs
 * invokeSuspend. invokeSuspend builds the new state and writes it with a compare-and-set loop,
 * returning Unit without suspending.
 */
package hashtag.story.coroutine;

import app.story.domain.StoryTitle;

import app.story.state2.StoryState;

import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.MutableStateFlow;

import vo.FeedStory;

@DebugMetadata(c = "co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel$getStories$2", f = "HashtagStoryListViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetStoriesStateLambda extends SuspendLambda implements Function4 {
    public List stories;
    public StoryTitle hashtag;
    public FeedStory paging;
    // Shared by every instance made through invoke, so all results land in this view model's
    // stateFlow.
    public final HashtagStoryListViewModel viewModel;

    public GetStoriesStateLambda(HashtagStoryListViewModel model, Continuation<? super GetStoriesStateLambda> continuation) {
        // Arity 4 counts the three inputs plus the continuation.
        super(4, (Continuation) continuation);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object storiesArg, Object titleArg, Object feedArg, Object continuationArg) {
        List list = (List) storiesArg;
        StoryTitle storyTitle = (StoryTitle) titleArg;
        FeedStory feedStory = (FeedStory) feedArg;
        // A new instance per call stops one call's inputs from overwriting another's fields.
        GetStoriesStateLambda lambda = new GetStoriesStateLambda(this.viewModel, (Continuation) continuationArg);
        lambda.stories = list;
        lambda.hashtag = storyTitle;
        lambda.paging = feedStory;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; invoke passes Unit, so this passes on the direct path.
        ResultKt.throwOnFailure(result);
        List list = this.stories;
        StoryTitle storyTitle = this.hashtag;
        FeedStory feedStory = this.paging;
        MutableStateFlow mutableStateFlow  = viewModel.stateFlow;

        // retry until the state is swapped without a concurrent change
        while (true) {
            Object value = mutableStateFlow.getValue();
            StoryState state = (StoryState) value;

            // Built only from the title's title field, the page's info and the list; nothing from
            // the previous state is carried over.
            StoryState newState = new StoryState.StoryList(storyTitle.title, feedStory.info,  list);
            // Fails if another writer replaced the value since it was read; the loop then rereads,
            // and because newState ignores the old value, the retry builds the same state again.
            if (mutableStateFlow.compareAndSet(value, newState)) {
                return Unit.INSTANCE;
            }
        }
    }
}
