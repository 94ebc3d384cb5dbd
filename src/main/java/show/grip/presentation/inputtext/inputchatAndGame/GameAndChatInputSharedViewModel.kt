/*
 * Holds streams shared across the activity for exchanging input events: submitted title and
 * description pairs, keyboard height and open state, edit pings, and game-select text keyed by
 * content id. Publish streams and relays deliver only to current subscribers, while the behavior
 * streams replay their latest value to new subscribers.
 */
package show.grip.presentation.inputtext.inputchatAndGame

import android.app.Application
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import com.jakewharton.rxrelay3.PublishRelay as EventRelay
import io.reactivex.rxjava3.subjects.BehaviorSubject as BehaviorStream
import io.reactivex.rxjava3.subjects.PublishSubject as PublishStream
import app.viewmodel2.BaseViewModel as BaseAndroidViewModel

class GameAndChatInputSharedViewModel(application: Application) :
    BaseAndroidViewModel(application) {
    val chatSubmitted: PublishStream<Pair<String, String>> = PublishStream.create()
    val keyboardHeight: EventRelay<Int> = EventRelay.create()
    val keyboardOpened: EventRelay<Boolean> = EventRelay.create()
    val inputEdited: PublishStream<Unit> = PublishStream.create()
    val gameSelectEdit: BehaviorStream<Pair<String, CharSequence>> =
        BehaviorStream.createDefault(Pair<String, CharSequence>("", ""))

    /**
     * LATEST keeps only the newest pending pair for slow subscribers. Pairs whose id differs from
     * contentId become empty flows and are dropped.
     */
    fun observeGameSelectText(contentId: String): Flowable<CharSequence> {
        return gameSelectEdit.toFlowable(BackpressureStrategy.LATEST)
            .flatMap { (id, text) ->
                if (id == contentId) Flowable.just(text) else Flowable.empty()
            }
    }

    // GameAndChatInputViewModel's game-select holder marks itself ready here on creation.
    val gameSelectReadySubject: BehaviorStream<Boolean> = BehaviorStream.createDefault(false)
}
