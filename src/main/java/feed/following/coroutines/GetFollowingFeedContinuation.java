/*
 * Turns a (FeedStory, List) pair into a kotlin Pair of the story's cursor and the same list, as a
 * three-argument suspend function whose third argument is the continuation. invoke builds a fresh
 * instance per call, copies the two inputs into its fields and runs invokeSuspend at once; the
 * body never suspends, so the Pair is returned directly.
 */
package feed.following.coroutines;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import vo.FeedStory;

// (story, items) 를 (story 커서, items) Pair 로 변환.
@DebugMetadata(c = "co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel$getFollowingFeed$2",
               f = "RallaVexListViewModel.kt",
               l = {},
               m = "invokeSuspend")
public final class GetFollowingFeedContinuation
        extends SuspendLambda
        implements Function3 {

    // Inputs are stored here by invoke; invokeSuspend reads them, so they must be set before it
    // runs.
    public FeedStory story;
    public List list;

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure; invoke always passes Unit, so that path
        // does not throw.
        ResultKt.throwOnFailure($result);
        FeedStory feedStory = this.story;
        List    list        = this.list;

        // A null story throws NullPointerException here; a null cursor is kept as is. Example:
        // cursor "c9" with list [a, b] yields Pair("c9", [a, b]).
        String nextCursor = feedStory.cursor;
        return new Pair<>(nextCursor, list);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        FeedStory feedStory = (FeedStory) o;
        List list = (List) o1;
        Continuation continuation = (Continuation) o2;
        // A new instance is made per call so concurrent invocations never share the story and list
        // fields.
        GetFollowingFeedContinuation next = new GetFollowingFeedContinuation(3, continuation);
        next.story = feedStory;
        next.list = list;
        return next.invokeSuspend(Unit.INSTANCE);
    }

    // The arity passed up must be 3 to match the three invoke arguments.
    public GetFollowingFeedContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }
}
