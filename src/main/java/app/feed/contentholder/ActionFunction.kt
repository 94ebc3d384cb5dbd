/*
 * Puts three unrelated handlers behind one (Any) -> Any function, chosen by kind. Kind 0 starts
 * player progress work, kind 1 picks a navigation destination from a sign-in flag, and any other
 * kind builds a chain over a streaming chat's messages. The fields are untyped, and each branch
 * casts owner, payload, extra and input to the types it needs. Callers must pass matching types
 * for the kind they choose, or invoke throws a ClassCastException.
 */
package app.feed.contentholder

import Zy.p_2
import android.net.Uri
import app.binding8.ProductDetailsBinding
import app.callback4.PredicateDelegate
import app.domain.entry.FeedEntryDomain
import app.firestore3.FirestoreRepository
import app.game.functions.CallbackMapper
import app.live.adapter.StreamerRepository
import app.navigation5.NavDestination
import functional.adapters.Function1Dispatcher
import kotlinx.coroutines.launch

// kind selects which handler runs: 0 = player click, 1 = sign-in routing, 2 = chat message stream
class ActionFunction : (Any) -> Any {
    val kind: Int
    val owner: Any?
    val payload: Any?
    val extra: Any?

    constructor(
        owner: Any?,
        payload: Any?,
        extra: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.extra = extra
    }

    /**
     * Nothing is checked at construction, so values of the wrong type fail only when invoke runs.
     */
    override fun invoke(input: Any): Any = when (kind) {
        0 -> {
            val holder = owner as StreamViewHolder
            holder.scope.launch(
                block = PlayerProgressCoroutine(
                    payload as ProductDetailsBinding,
                    holder,
                    extra as FeedEntryDomain.FeedContentEntryDomain,
                    null,
                ),
            )
            // Kind 0 returns Unit as soon as the coroutine is launched, without waiting for it.
            Unit
        }
        1 -> {
            // Example: input false with a non-null owner string such as "a" returns a LoginDialog
            // carrying the payload Uri as text. Input true, or a null owner, returns the Proceed
            // held in extra.
            if (!(input as Boolean) && owner as String? != null) {
                NavDestination.LoginDialog((payload as Uri).toString())
            } else {
                extra as NavDestination.Proceed
            }
        }
        else -> {
            // Every kind other than 0 or 1 reaches this branch. Here input is the Firestore
            // repository, owner the streamer repository, payload the streaming id and extra the
            // user id.
            val firestoreRepository = input as FirestoreRepository
            val userId = extra as String
            val streamerRepository = owner as StreamerRepository
            val streamingId = payload as String
            // Fetches from this streaming id and user's messages collection, passing the field
            // "seq" and the count 1L, then applies retryWhen and filter. The resulting chain is
            // what invoke returns.
            p_2(
                FirestoreRepository.fetchLatestSnapshot(
                    firestoreRepository.getMessagesCollection(streamingId, userId),
                    "seq",
                    1L,
                ),
                Function1Dispatcher(firestoreRepository, streamingId, userId, 1),
            )
                .retryWhen(CallbackMapper(1))
                .filter(PredicateDelegate(streamerRepository, 4))
        }
    }
}
