/*
 * Packs several unrelated callbacks into one Function1: caseId picks the branch that invoke runs,
 * and that branch casts the two captured values and the call argument to the types it expects.
 * Some branches update view-model state or log analytics and return Unit. Others build an Rx
 * Completable, Single or Observable, and nothing in those chains runs until the caller subscribes.
 * A caseId outside 0 to 5 falls to the last branch, and a capture or argument of the wrong type
 * fails with ClassCastException at its cast.
 */
package app.join.callbacks

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableStringBuilder
import answer.input.nav.FunctionAdapter
import app.adapter2.UiActionAdapter
import analytics.AnalyticsEvent
import app.common2.SpannableHelper
import app.dispatch2.ConsumerFunctionAdapter
import app.dispatch2.MultiFunctionAdapter
import app.dispatch8.MultiCaseMapper
import app.feed3.ContentQnARepositoryImpl
import app.feed3.DelegatingFunctionWrapper
import ui.rx.LiveFirestoreDataSource
import app.following.FollowingUsersItem
import app.handlers.GalnoToMessageCombiner
import app.sign.dialog.DialogActionHandler
import upload.UploadResultData
import app.usecase.ModifyRenteNixParam
import app.usecase.ModifyVodUseCase
import functional.adapters.CallbackAdapter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.discover.following.FollowingViewModel
import show.grip.presentation.shared.view.RandomEventAppearView
import sortdialog.SwitchLambda
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class ActionLambda(
    @JvmField val caseId: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            // Case 0 takes a nickname validity flag. True picks one string and colour resource
            // pair and false picks the other, and the error indicator is shown only when the flag
            // is false.
            0 -> {
                val booleanValue = arg as Boolean
                val application = firstCapture as Application
                val viewModel = secondCapture as JoinViewModel
                val builder: SpannableStringBuilder
                if (booleanValue) {
                    builder = SpannableStringBuilder()
                    val string = viewModel.appContext().getString(2132019384)
                    SpannableHelper.appendColored(builder, application, 2131100183, string)
                } else {
                    builder = SpannableStringBuilder()
                    val string = viewModel.appContext().getString(2132019385)
                    SpannableHelper.appendColored(builder, application, 2131100320, string)
                }
                // The length value is reset to 0 on both paths, before the error flag and counter
                // text are posted.
                viewModel.nicknameMaxLength.postValue(0)
                viewModel.nicknameErrorVisible.postValue(!booleanValue)
                viewModel.nicknameCounterText.postValue(builder)
                Unit
            }
            // Case 1 returns a Completable that waits a random delay on the main thread and then
            // completes once the view's appearance pipeline yields its first result.
            1 -> {
                val view = firstCapture as RandomEventAppearView
                val eventInfo = secondCapture as RandomEventAppearView.EventInfo
                val minInterval = eventInfo.minInterval
                // upper bound is exclusive, so the maximum interval itself can be drawn
                val until = eventInfo.maxInterval.coerceAtLeast(minInterval) + 1L
                // With minInterval 1000 and maxInterval 3000, until is 3001, so the delay is drawn
                // from 1000 to 3000 ms. If maxInterval is below minInterval, until becomes
                // minInterval + 1 and the delay is exactly minInterval, so nextLong never gets an
                // empty range.
                val delay = Completable.timer(
                    Random.nextLong(minInterval, until),
                    TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()
                )
                // Observable.just(true) gives an immediate emission, so switchMapSingle starts at
                // once and restarts on each mapped view event. firstOrError keeps only the first
                // Single result and fails if the source ends empty.
                val appearReady = Observable.merge(
                    Observable.just(true),
                    view.eventSubject.map(CallbackAdapter(11, MultiCaseMapper(4)))
                )
                    .switchMapSingle(FunctionAdapter(7, SwitchLambda(1, view, eventInfo)))
                    .firstOrError()
                // andThen subscribes to appearReady only after the timer completes, so view events
                // before the delay ends are not seen.
                delay.andThen(appearReady.ignoreElement())
            }
            // Case 2 takes a live id and reads the first value of two user-name streams. It
            // combines them with the captured String and then runs the resulting dialog action.
            2 -> {
                val liveId = arg as String
                val viewModel = firstCapture as GalnoToViewModel
                val noticeSingle = viewModel.notice.getUserName(Unit).firstOrError()
                val welcomeSingle = viewModel.welcome.getUserName(Unit).firstOrError()
                // zip waits for both Singles and fails if either fails. doOnError hands that
                // failure to a view-model handler, and onErrorComplete then turns it into normal
                // completion.
                Single.zip(
                    noticeSingle,
                    welcomeSingle,
                    GalnoToMessageCombiner(viewModel, secondCapture as String)
                )
                    .flatMapCompletable(MultiFunctionAdapter(21, DialogActionHandler(1, viewModel, liveId)))
                    .doOnError(ConsumerFunctionAdapter(13, UiActionAdapter(viewModel, 3)))
                    .onErrorComplete()
            }
            // Case 3 gets the data source as its argument while the id and repository are fixed at
            // construction. Each Q&A emission for that id is mapped through the repository's
            // entity mapper.
            3 -> {
                val dataSource = arg as LiveFirestoreDataSource
                val repository = secondCapture as ContentQnARepositoryImpl
                dataSource.observeContentQnA(firstCapture as String)
                    .map(DelegatingFunctionWrapper(0, repository.contentQnAFirestoreEntityToContentRollingQnA::map))
            }
            // Case 4 passes the captured edit parameters through unchanged and swaps in only the
            // path from the upload result. It returns whatever the repository call returns.
            4 -> {
                val resultData = arg as UploadResultData
                val useCase = firstCapture as ModifyVodUseCase
                val param = secondCapture as ModifyRenteNixParam
                useCase.vodRepository.searchWithFilters(
                    param.contentId,
                    param.title,
                    param.noticeInformationList,
                    resultData.path,
                    param.published,
                    param.tagList,
                    param.categorySeqList,
                    param.isModifyProductList,
                    param.saleableProductIds
                )
            }
            // Case 5 turns a permission result into a Single of a file Uri. A denial yields an
            // error Single that carries a localized message.
            5 -> {
                val isGranted = arg as Boolean
                val context = firstCapture as Context
                if (isGranted) {
                    // The file is written during invoke, not on subscription, so the write runs on
                    // the caller's thread. createTempFile adds a unique part to the time prefix,
                    // so two calls in the same millisecond do not clash.
                    val file = File.createTempFile(System.currentTimeMillis().toString(), ".jpg", context.cacheDir)
                    // use closes the stream even if compress throws.
                    FileOutputStream(file).use { stream ->
                        (secondCapture as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                    file.deleteOnExit()
                    Single.just(Uri.fromFile(file))
                } else {
                    Single.error<Uri>(Exception(context.getString(2132019823)))
                }
            }
            else -> {
                // Any other caseId takes the highest visible index. For example, visiblePosition 2
                // with five users checks indexes 0 to 2 and logs each unseen one with its index,
                // and a later call with 4 then logs only indexes 3 and 4.
                val visiblePosition = arg as Int
                val item = secondCapture as FollowingUsersItem
                val viewModel = firstCapture as FollowingViewModel
                // logs each user once, as soon as its position has become visible
                item.users.forEachIndexed { index, entry ->
                    if (visiblePosition >= index) {
                        // The set lives in the view model, so the once-only rule holds across
                        // calls and across sections. Because only userId is checked, a user who
                        // appears in two sections is logged for the first section only.
                        val loggedUserIds = viewModel.loggedUserIds
                        if (!loggedUserIds.contains(entry.userId)) {
                            loggedUserIds.add(entry.userId)
                            val userId = entry.userId
                            viewModel.logImpression(item.section, AnalyticsEvent(position = index, userId = userId))
                        }
                    }
                }
                Unit
            }
        }
    }
}
