/*
 * Holds a RemoteMessage shared flow with no replay, one extra buffer slot and DROP_OLDEST. emit
 * never suspends, a slow collector loses older messages, and messages emitted with no collector
 * are not kept. sharedEventFlow exposes the same flow read-only.
 */
package app.flow.state;

import com.google.firebase.messaging.RemoteMessage;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class EventFlowHolder {

    @NotNull public final MutableSharedFlow<RemoteMessage> eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    @NotNull public final SharedFlow<RemoteMessage> sharedEventFlow = FlowKt.asSharedFlow(eventFlow);
}
