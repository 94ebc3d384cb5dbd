/*
 * Turns timed media metadata into screen state. Each TextInformationFrame's value is parsed by the
 * use case its description selects, and the result is pushed into one of four BehaviorSubjects
 * that observers read. Every parse subscription goes into one CompositeDisposable, which reset
 * disposes and replaces before clearing the chat list and the Optional subjects. Chat results
 * alone are observed on a private single-thread scheduler, because appending to the chat list
 * reads and then rewrites the subject's current value.
 */
package app.rentenix.viewmodel

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import app.discover.handlers.ChatItemViewModel
import app.model7.ActivatedProduct
import app.model7.ChatMessage
import app.model7.Notification
import app.usecase.UserNameUseCase
import app.usecase.VodByJsonUseCase
import app.usecase.VodFetchUseCase
import app.usecase.VodJsonUseCase
import app.usecase.VodUseCase2
import app.usecase.invokeUnitAsFlow
import co.dalleno.chat.ui.adapter.ChatAdapter
import app.model7.Like
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import java.util.concurrent.Executors
import timber.log.Timber

class RenteNixInfoManager(
    private val parseMessage: VodJsonUseCase,
    private val parseNotification: VodByJsonUseCase,
    private val parseLike: VodFetchUseCase,
    private val parseActivatedProduct: VodUseCase2,
    private val getAuthUserId: UserNameUseCase,
    private val chatItemViewModelCreator: (ChatMessage, String) -> ChatItemViewModel,
) {
    /**
     * One thread means two chat appends never interleave; without it both could read the same old
     * list and one message would be lost.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Reassigned by reset, because a disposed CompositeDisposable disposes anything added to it
     * afterwards.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Starts with an empty list so the first append has a base; each chat message produces a new
     * list rather than changing the old one.
     */
    val chatItemsSubject: BehaviorSubject<List<ChatAdapter.ChatItem>> = BehaviorSubject.createDefault(emptyList())
    /**
     * Optional lets reset publish an emptied state, since RxJava 3 subjects reject null.
     */
    val pinnedProductSubject: BehaviorSubject<Optional<Notification>> = BehaviorSubject.create()
    /**
     * Fed with the count of each parsed Like, and left untouched by reset, so it keeps its last
     * value across resets.
     */
    val timestampSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    val activeItemSubject: BehaviorSubject<Optional<ActivatedProduct>> = BehaviorSubject.create()

    /**
     * Each call starts new subscriptions; frames whose description is not m, l, n or p are
     * ignored, and results may arrive after this method returns.
     */
    fun handleMetadata(metadata: Metadata) {
        Timber.tag("RenteNixInfoManager").d("metadata : $metadata")

        // Entries that are not a TextInformationFrame carry none of the payloads below and are
        // skipped.
        for (i in 0 until metadata.length()) {
            val entry = metadata.get(i)
            Timber.tag("RenteNixInfoManager").d("metadata.entry : $entry")
            val textInformationFrame = entry as? TextInformationFrame ?: continue
            Timber.tag("RenteNixInfoManager").d("textInformationFrame.value : ${textInformationFrame.value}")
            Timber.tag("RenteNixInfoManager").d("textInformationFrame.description : ${textInformationFrame.description}")
            // For m the parsed message is zipped with the first auth user id and made into a chat
            // item appended to the list, and if the user id source completes empty, firstOrError
            // fails the zip; for l the Like count goes to timestampSubject; n and p results are
            // wrapped in Optional. A result of the wrong type fails its cast inside map, and the
            // error is only logged.
            val value = textInformationFrame.value
            // The frame description tells which kind of JSON payload the value holds.
            when (textInformationFrame.description) {
                "m" ->
                    Single.zip(
                        parseMessage.execute(value)
                            .doOnSuccess { Timber.d(it.toString()) },
                        getAuthUserId.invokeUnitAsFlow().firstOrError(),
                        BiFunction(chatItemViewModelCreator),
                    )
                        .observeOn(scheduler)
                        .subscribe(
                            { chatItemsSubject.onNext(chatItemsSubject.value.orEmpty() + it) },
                            Timber.tag("RenteNixInfoManager")::e,
                        )
                        .addTo(disposables)

                "l" ->
                    parseLike.execute(value)
                        .doOnSuccess { Timber.d(it.toString()) }
                        .map { (it as Like).count }
                        .doOnError { Timber.e(it) }
                        .subscribe(timestampSubject::onNext) {}
                        .addTo(disposables)

                "n" ->
                    parseNotification.execute(value)
                        .doOnSuccess { Timber.d(it.toString()) }
                        .map { Optional.of(it as Notification) }
                        .subscribe({ pinnedProductSubject.onNext(it) }, { Timber.tag("RenteNixInfoManager").e(it) })
                        .addTo(disposables)

                "p" ->
                    parseActivatedProduct.execute(value)
                        .doOnSuccess { Timber.d(it.toString()) }
                        .map { Optional.of(it as ActivatedProduct) }
                        .subscribe({ activeItemSubject.onNext(it) }, { Timber.tag("RenteNixInfoManager").e(it) })
                        .addTo(disposables)
            }
        }
    }

    /**
     * Disposing first stops pending parses from publishing stale values after the subjects are
     * cleared.
     */
    fun reset() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        // A fresh container lets later handleMetadata calls add subscriptions that stay alive.
        disposables = CompositeDisposable()
        // Subscribers then see an empty chat list and empty Optionals, which is how the cleared
        // state is signalled.
        chatItemsSubject.onNext(emptyList())
        pinnedProductSubject.onNext(Optional.empty())
        activeItemSubject.onNext(Optional.empty())
    }
}
