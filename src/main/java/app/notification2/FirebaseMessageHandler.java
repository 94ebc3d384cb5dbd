package app.notification2;

import com.google.firebase.messaging.RemoteMessage;

import flow.SharedFlow;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import coroutines.Continuation;

/**
 * handleMessage suspends and completes through the continuation it is given.
 */
public interface FirebaseMessageHandler {
    @NotNull
    SharedFlow getScope();

    Object handleMessage(@NotNull RemoteMessage input, @NotNull Continuation<? super Unit> output);
}
