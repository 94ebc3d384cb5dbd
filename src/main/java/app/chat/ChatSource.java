package app.chat;

import app.core.UnitValue;
import app.coroutine.Continuation2;
import app.flow.Flow5;

import org.jetbrains.annotations.NotNull;

/**
 * Chat channel: a message flow, a suspending send and a settable timeout.
 */
public interface ChatSource {
    @NotNull
    Flow5<String> messages();

    Object send(@NotNull String str, @NotNull Continuation2<? super UnitValue> continuation2);

    void setTimeout(long timeout);
}
