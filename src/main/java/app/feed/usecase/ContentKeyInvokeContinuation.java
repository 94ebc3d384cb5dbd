/*
 * Continuation object that keeps the state of FeedContentKey.invoke while it is suspended. It
 * resumes the call by storing the result and calling invoke again with this same object.
 */
package app.feed.usecase;

import app.domain.entry.Category;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.feed.domain.usecase.FeedContentKey", f = "FeedContentKey.kt", l = 30, m = "invoke")
public final class ContentKeyInvokeContinuation extends ContinuationImpl {
    /**
     * The key and category are saved here so they are still available after resumption.
     */
    public FeedContentKey spilledKey;
    public Category spilledCategory;
    public Object result;
    /**
     * Resume point; the high bit set in invokeSuspend is combined with whatever step value it
     * already holds.
     */
    public int label;
    public final FeedContentKey owner;

    public ContentKeyInvokeContinuation(FeedContentKey owner,
            Continuation<? super ContentKeyInvokeContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering invoke.
        label |= 0x80000000;
        return owner.invoke(null, 0L, null, this);
    }
}
