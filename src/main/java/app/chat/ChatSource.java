/*
 * Chat channel contract: a Flow of message strings, a suspending send of one string, and a timeout
 * setter.
 */
package app.chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ChatSource {
    @NotNull
    Flow<String> messages();

    Object send(@NotNull String str, @NotNull Continuation<? super Unit> continuation2);

    void setTimeout(long timeout);
}
