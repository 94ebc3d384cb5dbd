/*
 * Holds many small mapping functions chosen by kind, each casting its single argument to the
 * expected type and returning a derived value. Most branches wrap the work in a local lambda and
 * call it at once, which gives the same result as the plain expression. Kind 9 ignores its input
 * and returns Unit, and kinds 17 and 18 log an error and return Unit.
 */
package app.factory.holder

import androidx.lifecycle.Lifecycle
import app.auth.model.AuthToken
import app.common.functions.JavaFunctionAdapter
import app.common.optional.OptionalChecks
import app.common2.DensityUtils
import app.convert.getOrNull
import app.galnoto.log.LogEntry
import app.model7.ContentSummary
import app.model7.Live
import app.model7.TimeDeal
import app.rentenix.viewmodel.RenteNixViewModel
import app.rentenix.viewmodel.PlayerFunctionAdapter
import app.player.mapping.PlaybackMappers
import app.player.mapping.PlaybackSwitchers
import app.rx.convert.RxConverters
import app.rx.functions.SwitchMapFunction
import shopping.ShoppingInfo
import app.shorts.mapping.ShortsMappers
import app.shorts.model.ShortsDescriptionState
import ui.state.PreviewStatus
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.Observable
import java.util.Optional
import show.grip.data.api.responses.CommentListResponse
import show.grip.data.prefs.entities.AuthTokenPrefEntity
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.shared.view.TimeDealTimerView
class ViewStateMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Copies the three token fields into AuthToken; GetOldAuthToken uses this step.
        0 -> { val entity = p1 as AuthTokenPrefEntity; AuthToken(token = entity.token, expireToken = entity.expireToken, refreshToken = entity.refreshToken) }
        1 -> { val state = p1 as Lifecycle.State; val result = { state == Lifecycle.State.DESTROYED }; result() }
        // E.g. an offset of 4 gives dpToPx(12) + 4, so the 12 dp part scales with screen density
        // while the offset is added unchanged.
        2 -> { val offset = p1 as Int; DensityUtils.dpToPx(12) + offset }
        3 -> { val content = p1 as ContentSummary; val result = { content.contentId }; result() }
        4 -> { val pair = p1 as Pair<*, *>; val result = { pair.first as CharSequence }; result() }
        // Gives the milliseconds left until the time in the pair's second value, which turns
        // negative once that time has passed; e.g. an end 10,000 ms after now gives 10,000.
        5 -> { val pair = p1 as Pair<*, *>; val result = { (pair.second as Number).toLong() - System.currentTimeMillis() }; result() }
        6 -> { val state = p1 as ShortsDescriptionState; val result = { state.copy(isDescriptionExpanded = false) }; result() }
        // An empty Optional stays empty; a present one is replaced by the Optional that
        // ShortsMappers kind 6 produces.
        7 -> { val optional = p1 as Optional<Any?>; val result = { optional.flatMap(JavaFunctionAdapter(ShortsMappers(6))) }; result() }
        // Both pair values must be non-null, or the !! casts throw NullPointerException.
        8 -> { val pair = p1 as Pair<Int?, Int?>; val result = { LogEntry.Frame(pair.first!!, pair.second!!) }; result() }
        9 -> Unit
        10 -> { val optional = p1 as Optional<*>; val result = { OptionalChecks.check(optional, "it") }; result() }
        11 -> { val detail = p1 as ReviewDetail; val result = { detail.user }; result() }
        // A missing product yields an empty name rather than null.
        12 -> { val optional = p1 as Optional<ReviewDetail.ReviewProduct>; val result = { optional.getOrNull()?.name ?: "" }; result() }
        13 -> { val detail = p1 as ReviewDetail; val result = { detail.commentCount == 0L }; result() }
        14 -> { val live = p1 as Live; val result = { live.owner }; result() }
        15 -> { val time = p1 as TimeDeal.Time; val result = { TimeDealTimerView.Deal(startAt = time.start, endAt = time.end) }; result() }
        16 -> { val content = p1 as ContentSummary; val result = { content.contentId }; result() }
        // Kind 17 passes the error object itself, while kind 18 passes a string built from it.
        17 -> { val error = p1 as Throwable?; val forest = kN.a_2.a; forest.k("TagContentsViewModel"); forest.c(error); Unit }
        18 -> { val error = p1 as Throwable?; val forest = kN.a_2.a; forest.k("RenteNixInfoManager"); forest.a("exception : $error"); Unit }
        19 -> { val status = p1 as PreviewStatus; val result = { status is PreviewStatus.Error }; result() }
        20 -> { val flag = p1 as Boolean; val result = { !flag }; result() }
        21 -> { val state = p1 as RenteNixViewModel.ActivationState; val result = { state == RenteNixViewModel.ActivationState.ACTIVATE }; result() }
        22 -> { val info = p1 as ShoppingInfo; val result = { info.topBannerList }; result() }
        23 -> { val response = p1 as CommentListResponse; val result = { response.maxCommentSeq }; result() }
        24 -> { val field = p1 as EnrollBelteFenViewModel.Field; val result = { if (field == EnrollBelteFenViewModel.Field.PRODUCT_NAME) 2131100423 else 2131100422 }; result() }
        25 -> { val range = p1 as Lz.k_2; val result = { range.b }; result() }
        26 -> { val flag = p1 as Boolean; val result = { !flag }; result() }
        // Without a session this completes without emitting. With a session it starts from the
        // player's current playback state and then maps later state events. It drops consecutive
        // repeats both before and after switching into PlaybackSwitchers.
        27 -> { val optional = p1 as Optional<VideoPlayerView.PlayerSession>; val result = { if (optional.isPresent) {
                val session = optional.get()
                RxConverters.toObservable(session.stateEvents).map(PlayerFunctionAdapter(15, PlaybackMappers(23)))
                .startWith(session.player.playbackState)
                .distinctUntilChanged()
                .switchMap(SwitchMapFunction(14, PlaybackSwitchers(session, 17)))
                .distinctUntilChanged()
            } else Observable.empty<Any>() }; result() }
        // Gives the same negation as kinds 20 and 26, computed without a lambda.
        28 -> { val flag = p1 as Boolean; !flag }
        else -> { val progress = p1 as VideoPlayerView.Progress; val result = { progress.value }; result() }
    }
}
