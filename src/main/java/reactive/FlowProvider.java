/*
 * Contract for a pluggable source that supplies a reactive-streams Publisher on request.
 */
package reactive;

import org.jetbrains.annotations.NotNull;

import org.reactivestreams.Publisher;

public interface FlowProvider
{
    @NotNull
    Publisher createFlow();
}
