/*
 * Exposes a Flow5 as a Publisher: each subscribe call builds a fresh ChannelFlowTransform from the
 * source, the subscriber and the stored context and hands it to onSubscribe, so subscribers never
 * share a subscription.
 */
package reactive;

import coroutineflows.Flow5;

import org.jetbrains.annotations.NotNull;

import reactive2.Publisher;
import reactive2.Subscriber;

import context.CoroutineContext;

public final class PublisherFlow<T> implements Publisher<T>
{
    @NotNull
    public final Flow5<T> source;
    @NotNull
    public final CoroutineContext context;
    
    public PublisherFlow(@NotNull final Flow5<? extends T> source, @NotNull final CoroutineContext context) {
        this.source = (Flow5<T>)source;
        this.context = context;
    }
    
    @Override
    public final void subscribe(final Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new ChannelFlowTransform<>(this.source, subscriber, this.context));
    }
}
