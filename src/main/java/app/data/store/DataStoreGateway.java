package app.data.store;

import stream.model.CreateStreamingModel;
import stream.model.UpdateStreamingModel;

import Jy.b_2;
import Jy.h_2;

import Uy.e_2;
import Uy.l_2;

import Vy.P_2;

import app.model7.ChatMessage;

import Zy.k_2;
import Zy.n_2;
import Zy.s_2;
import Zy.u_2;

import org.jetbrains.annotations.NotNull;

/**
 * Data access keyed mostly by string id; every method but clearEntry is declared to return
 * non-null.
 */
public interface DataStoreGateway {
    @NotNull
    P_2 getValue(@NotNull String id);

    @NotNull
    s_2 findEntry(@NotNull String id);

    @NotNull
    h_2<ChatMessage> observeMessages();

    @NotNull
    b_2 process(@NotNull String id);

    @NotNull
    l_2 getRecordWithValue(@NotNull String id, @NotNull ChatMessage message);

    @NotNull
    h_2<ChatMessage> streamMessages();

    @NotNull
    P_2 getFlag(@NotNull String id);

    /**
     * Takes a position as well as the id, unlike findEntry.
     */
    @NotNull
    s_2 findEntryAt(int position, @NotNull String id);

    @NotNull
    b_2 dispatch(@NotNull String id);

    @NotNull
    e_2 fetchEntry(@NotNull String id);

    @NotNull
    P_2 getLabel(@NotNull String id);

    @NotNull
    P_2 getOptionValue(@NotNull String id);

    @NotNull
    P_2 getPendingValue(@NotNull String id);

    @NotNull
    n_2 createStreaming(@NotNull CreateStreamingModel model);

    @NotNull
    P_2 getPreferenceValue(@NotNull String id);

    @NotNull
    u_2 load();

    @NotNull
    P_2 getQueueEntry(@NotNull String id);

    @NotNull
    k_2 sync();

    /**
     * The only method here that returns nothing.
     */
    void clearEntry(@NotNull String id);

    @NotNull
    h_2<ChatMessage> observeMessagesFor(@NotNull String id);

    @NotNull
    P_2 getToken(@NotNull String id);

    @NotNull
    Uy.a_2 updateStreaming(@NotNull UpdateStreamingModel model);
}
