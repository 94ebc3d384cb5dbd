package welvevia;

import channel.EventChannel;
import channel.SharedFlowFactory;

import flow.ContentFlow;
import flow.FlowUtils;

import org.jetbrains.annotations.NotNull;

public final class ObservedUserState {
    @NotNull
    public final EventChannel channel = SharedFlowFactory.create(-1, 6, null);
    @NotNull
    public final ContentFlow flow = FlowUtils.asFlow(channel);
}
