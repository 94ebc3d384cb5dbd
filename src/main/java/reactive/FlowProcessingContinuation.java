/*
 * Holds the suspended state of ChannelFlowTransform.flowProcessing so that call can resume: it
 * keeps the owning transform, the resume value in result and a label counter.
 */
package reactive;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ReactiveFlow.kt", l = { 205 }, m = "flowProcessing", c = "kotlinx.coroutines.reactive.FlowSubscription")
public final class FlowProcessingContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public ChannelFlowTransform flow;
    public final ChannelFlowTransform<Object> owner;
    
    public FlowProcessingContinuation(final ChannelFlowTransform<Object> owner, final Continuation<? super FlowProcessingContinuation> completion) {
        this.owner = owner;
        super((Continuation)completion);
    }
    
    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        this.result = o;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label
        // intact before flowProcessing is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return ChannelFlowTransform.flowProcessing(this.owner, this);
    }
}
