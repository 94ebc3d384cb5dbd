package show.grip.presentation.inputtext.inputchatAndGame

import android.app.Application
import extension.asFlowable
import io.reactivex.rxjava3.core.Flowable
import relay.EventRelay
import stream.BehaviorStream
import stream.PublishStream
import app.viewmodel2.BaseViewModel as BaseAndroidViewModel

class GameAndChatInputSharedViewModel(application: Application) :
    BaseAndroidViewModel(application) {
    /**
     * Emits title and description together each time a game is started from the input dialog.
     */
    val chatSubmitted: PublishStream<Pair<String, String>> = PublishStream.create()
    val keyboardHeight: EventRelay<Int> = EventRelay.create()
    val keyboardOpened: EventRelay<Boolean> = EventRelay.create()
    val inputEdited: PublishStream<Unit> = PublishStream.create()
    /**
     * Starts with an empty id and text, so a new subscriber gets a value at once; that value is
     * dropped unless the content id is empty.
     */
    val gameSelectEdit: BehaviorStream<Pair<String, CharSequence>> =
        BehaviorStream.createDefault(Pair<String, CharSequence>("", ""))

    /**
     * Only text tagged with this content id passes; entries for other content are skipped, not
     * turned into errors.
     */
    fun observeGameSelectText(contentId: String): Flowable<CharSequence> {
        return gameSelectEdit.asFlowable()
            .flatMap { (id, text) ->
                if (id == contentId) Flowable.just(text) else Flowable.empty()
            }
    }
}
