/*
 * Loads FlowProvider implementations once and offers a helper that wraps a Publisher in a
 * ChannelFlowOperator.
 */
package reactive;

import app.sequence.Iterators;
import app.sequence.Lists;

import channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;

import reactive2.Publisher;

import context.EmptyCoroutineContext;

import java.util.ServiceLoader;

public final class FlowServices
{
    // Providers discovered through ServiceLoader.
    @NotNull
    public static final FlowProvider[] providers;
    
    @NotNull
    public static final ChannelFlowOperator createStateFlow(@NotNull final Publisher publisher) {
        // Uses the empty coroutine context, and the SUSPEND overflow policy makes producers wait
        // when the buffer is full.
        return new ChannelFlowOperator<>(publisher, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }
    
    static {
        // Runs once at class initialization with FlowProvider's own class loader, so providers
        // registered later are not picked up; with none registered the array is empty.
        providers = (FlowProvider[]) Lists.toList(Iterators.asSequence(ServiceLoader.load(FlowProvider.class, FlowProvider.class.getClassLoader()).iterator())).toArray(new FlowProvider[0]);
    }
}
