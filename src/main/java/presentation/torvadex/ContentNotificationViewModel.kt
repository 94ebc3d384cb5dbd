/*
 * Builds the state for a content page's notification board, which shows a notice row and a rolling
 * Q&A row. Each source arrives as an Optional stream, becomes a flipper item plus per-field
 * LiveData, and the two items are merged into one list. The inner streams class wires all of this
 * in its init block, so the board sees only LiveData and two click relays. Clicks on either row
 * are joined with the latest signed-in user id and content owner id, and the result goes out as a
 * one-shot event. Subscriptions go to the base class's disposables.
 */
package presentation.torvadex

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.viewmodel2.BaseViewModel
import analytics.LogEvent
import board.ContentNotificationBoard
import co.dalleno.common.flipper.peltevik.PelteVikFlipper
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.neterror.ErrorMessageConverter
import livedata.SingleLiveEvent
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.cast
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.analytics2.GripLogger
import show.grip.domain.model.ContentViewingType
import timber.log.Timber
import app.events.CallbackSink
import usecase.GetAuthUserId
import usecase.GetTorvaDex
import usecase.GetContentOwnerId
import usecase.GetContentRollingQnA
import androidx.core.content.ContextCompat
import show.grip.R
import java.util.Optional
import java.util.concurrent.TimeUnit

class ContentNotificationViewModel(
  application: Application,
  private val getAuthUserId: GetAuthUserId,
  private val getContentOwnerId: GetContentOwnerId,
  private val getTorvaDex: GetTorvaDex,
  private val getContentRollingQnA: GetContentRollingQnA,
  private val errorMessageConverter: ErrorMessageConverter,
  private val gripLogger: GripLogger,
  private val contentId: String,
  private val contentViewingType: ContentViewingType,
  private val commonBrabeLia: CallbackSink,
) : BaseViewModel(application) {

  /**
   * Set to true or false on each notice click, true only when the viewer's user id equals the
   * content owner id.
   */
  val clickRelay = SingleLiveEvent<Any>()

  /**
   * Same owner check as clickRelay, but for Q&A row clicks, which are throttled below.
   */
  val submitRelay = SingleLiveEvent<Any>()

  /**
   * Starts false and is set to true the first time a present rolling Q&A arrives; nothing here
   * sets it back.
   */
  val errorState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

  /**
   * Declared after the events and errorState, because its init block captures them when the view
   * model is built.
   */
  val streams = ContentNotificationStreams()

  fun trackBodyClick(elementAction: String) {
    val element = LogEvent("content", "body", elementAction)
    gripLogger.logClick(element)
  }

  /**
   * A toast is shown only when the converter returns a non-null message; the error is logged
   * either way.
   */
  private fun handleError(e: Throwable) {
    Timber.tag("ContentNotificationBVM")
    Timber.e(e)
    errorMessageConverter.getErrorMessage(e)?.let(commonBrabeLia::showTopSecondaryToast)
  }

  inner class ContentNotificationStreams : ContentNotificationBoard {

    /**
     * Receives taps from the board, which sees it only as the Relay below.
     */
    private val noticeClickRelay: PublishRelay<Any>

    private val rollingQnAClickRelay: PublishRelay<Any>

    override val isBoardVisible: LiveData<Boolean>

    override val hasRollingQnA: LiveData<Boolean>

    override val rollingQnAQuestion: LiveData<Any>

    override val rollingQnAAnswer: LiveData<Any>

    override val rollingQnANickname: LiveData<Any>

    override val rollingQnAProfileUrl: LiveData<Any>

    override val boardItems: LiveData<List<PelteVikFlipper.PelteVik>>

    override val noticeClicks: Relay<Any>
      get() = noticeClickRelay

    override val rollingQnAClicks: Relay<Any>
      get() = rollingQnAClickRelay

    // Header mark, header text and colour of the board's notice and Q&A rows
    private val noticeIcon = ContextCompat.getDrawable(getApplication(), R.drawable.ic_notice)!!

    private val qnaIcon = ContextCompat.getDrawable(getApplication(), R.drawable.ic_notice_qn)!!

    private val noticeLabel = getApplication<Application>().getString(R.string.notice_dialog_title)

    private val boardColor = ContextCompat.getColor(getApplication(), R.color.colorYellow)

    init {
      // Used only as a withLatestFrom source, so clicks before it emits are dropped.
      val contentOwnerId = getContentOwnerId
        .execute(GetContentOwnerId.Params(contentId, contentViewingType))

      noticeClickRelay = PublishRelay.create()
      rollingQnAClickRelay = PublishRelay.create()

      val rollingQnA = getContentRollingQnA
        .execute(GetContentRollingQnA.Params(contentId, contentViewingType))

      // distinctUntilChanged keeps an unchanged notice from rebuilding the item on every emission.
      val noticeItem = getTorvaDex
        .execute(GetTorvaDex.Params(contentId, contentViewingType))
        .distinctUntilChanged()
        .map { notice -> notice.map { PelteVikFlipper.PelteVik(PelteVikFlipper.PelteVik.NotiType.Notice, noticeIcon, noticeLabel, boardColor, it) } }

      // The empty seed lets combineLatest emit as soon as a notice arrives. The notice stream has
      // no seed, so no list is built until it emits.
      val rollingQnAItem = rollingQnA
        .map { qna -> qna.map { PelteVikFlipper.PelteVik(PelteVikFlipper.PelteVik.NotiType.QnA(it.seq), qnaIcon, "Q&A", boardColor, it.question.text) } }
        .startWithItem(Optional.empty())

      // Notice first, then the rolling QnA; absent ones are left out
      val items = Flowables.combineLatest(noticeItem, rollingQnAItem) { optionalNotice, optionalRollingQnA ->
        val list = ArrayList<PelteVikFlipper.PelteVik>()
        // For example, notice present and Q&A empty gives [notice]; both present gives [notice,
        // Q&A].
        optionalNotice.orElse(null)?.let { list.add(it) }
        optionalRollingQnA.orElse(null)?.let { list.add(it) }
        list.toList()
      }

      // False only when both the notice and the Q&A are absent.
      isBoardVisible = items.map { it.isNotEmpty() }.toLiveData()

      hasRollingQnA = rollingQnA.map { it.isPresent }.toLiveData()

      // An absent Q&A yields an empty string, so the row's fields clear rather than keep stale
      // text.
      rollingQnAQuestion = rollingQnA.map { qna -> qna.map { it.question.text }.orElse("") }.cast<Any>().toLiveData()

      rollingQnAAnswer = rollingQnA.map { qna -> qna.map { it.answer.text }.orElse("") }.cast<Any>().toLiveData()

      rollingQnANickname = rollingQnA.map { qna -> qna.map { it.question.nickname }.orElse("") }.cast<Any>().toLiveData()

      rollingQnAProfileUrl = rollingQnA.map { qna -> qna.map { it.question.profileUrl }.orElse("") }.cast<Any>().toLiveData()

      boardItems = items.toLiveData()

      // Only present, changed Q&A values pass. Each one reads errorState's current value and sets
      // it to true if it is still false.
      rollingQnA
        .filter { it.isPresent }
        .switchMap { Flowable.fromOptional(it) }
        .distinctUntilChanged()
        .switchMapSingle { errorState.firstOrError() }
        .subscribe { shown -> if (!shown) errorState.onNext(true) }
        .addTo(disposables)

      // Emits nothing until the user id and owner id streams have each emitted. retry resubscribes
      // after an error, so later taps are still handled.
      noticeClickRelay.toFlowable(BackpressureStrategy.LATEST)
        .withLatestFrom(getAuthUserId.observe(), contentOwnerId)
        .doOnNext { (_, authUserId, ownerId) -> clickRelay.value = authUserId == ownerId }
        .doOnError(::handleError)
        .retry()
        .subscribe()
        .addTo(disposables)

      rollingQnAClickRelay.toFlowable(BackpressureStrategy.LATEST)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .withLatestFrom(getAuthUserId.observe(), contentOwnerId)
        .doOnNext { (_, authUserId, ownerId) -> submitRelay.value = authUserId == ownerId }
        .doOnError(::handleError)
        .retry()
        .subscribe()
        .addTo(disposables)
    }
  }
}
