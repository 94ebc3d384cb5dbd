/*
 * Packs thirteen numbered behaviours plus a fallback into one Function1. invoke picks the branch
 * by kind and casts p0, arg0 and arg1 to whatever that branch needs, so a kind paired with the
 * wrong captured values throws ClassCastException at its first cast. Kinds 1, 2 and 10 receive a
 * ConfirmDialogBuilder as p0 and fill in its title, buttons and action. Other kinds log analytics,
 * navigate, save data, or assemble reactive and continuation-based calls whose result is returned
 * instead of Unit. Any kind not listed treats p0 as a Throwable: it emits the mapped error to the
 * holder's sink and stops the refresh indicator.
 */
package app.functional

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import recommend.domain.RecommendedBannerDomain
import app.ui.binding2.NumberInputBinding
import app.util.BooleanUtils
import category.room.CategoryLiveDao
import category.room.CategoryLiveDaoImpl
import completable.Completable2
import coroutines.Continuation2
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.lazy.factory.ProfileShareLambda
import app.dispatch5.StringIdSupplier
import dispatch.Dispatcher
import errors.ErrorSpanHolder
import app.navigation2.FeedAction
import flatmap.FlatMapSource
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import sortdialog.ButtonHandler
import holders.UserContentHolder
import lists.ListUtils
import mappers.LiveStatusMapper
import app.rentenix.viewmodel.ForwardingMapper
import app.model7.ContentAndUserEntry
import app.model7.TitledItem
import observable.MappedObservable
import app.lazy.factory.LabelResSupplier
import app.lazy.factory.ProfileContentActions
import app.lazy.factory.SessionResSupplier
import profile.ShareConfirmAction
import app.lazy.factory.TokenResSupplier
import show.grip.theme.ProviderFactory
import app.recommend.BriviZoViewModel
import app.ui.binding5.RecyclerRefreshBinding
import app.feed3.CommentRepositoryImpl
import app.dispatch2.LambdaAdapter
import app.feed3.LiveRepositoryImpl
import app.feed3.TaggedFunctionAdapter
import app.backpress2.GameResultAction
import resultactions.GameResultExtraAction
import show.grip.R
import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.PlayType
import show.grip.presentation.comment.review.CommentReviewViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.tagcontents.TagContentsViewModel
import app.common2.SpannableHelper
import storycomment.StoryCommentDialogDelegate
import app.handlers.StreamIdHandler
import app.usecase.LiveStatusSwitchUseCase
import following.list.LiveCircleViewHolder
import ui.widget.KeyboardUtils

/** Function whose behaviour is selected by [kind]; [arg0] and [arg1] are the captured values. */
class DispatchFunction(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Appends the accused-count label, then a space and the count, each with its own
            // colour resource. duration is read while sb is still empty, so it is 0 and the bold
            // span covers all of the appended text. A count of 3 yields the label followed by "
            // 3", entirely bold.
            0 -> { val applicationL = arg0 as Application; val accusedCount = p0 as Long; val stringId = (arg1 as CommentReviewViewModel).requireContext().getString(R.string.comment_moderation_accused_count); val sb = SpannableStringBuilder(); val boldSpan = StyleSpan(Typeface.BOLD); val duration = sb.length; SpannableHelper.append(sb, applicationL, R.color.comment_moderation_accused_r_primary, stringId); SpannableHelper.append(sb, applicationL, R.color.sub_text_color, " " + accusedCount); sb.setSpan(boldSpan, duration, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); return sb }
            // Share confirmation. The action receives the path string from arg1 together with the
            // ProfileContentActions from arg0, so both must be captured when this kind is built.
            1 -> { val shareDispatchL = p0 as ConfirmDialogBuilder; shareDispatchL.title(SessionResSupplier(0)); shareDispatchL.negativeButton(ProfileShareLambda(0)); shareDispatchL.positiveButton(TokenResSupplier(0), false); val share = arg0 as ProfileContentActions; val paths = arg1 as String; shareDispatchL.action(ShareConfirmAction(paths, 0, share)); return Unit }
            // Same dialog pattern as kind 1, plus a message line. The action is a ButtonHandler
            // holding the capture fragment and the target list.
            2 -> { val finishCheckDispatchL = p0 as ConfirmDialogBuilder; finishCheckDispatchL.title(StringIdSupplier(2)); finishCheckDispatchL.message(LabelResSupplier(2)); finishCheckDispatchL.negativeButton(ProfileShareLambda(0)); finishCheckDispatchL.positiveButton(ColorIdSupplier(0), false); val name = arg0 as CaptureBelteFenFragment; val targets = arg1 as List<*>; finishCheckDispatchL.action(ButtonHandler(2, name, targets)); return Unit }
            // Logs the click under "content.user" with the entry's user id, then opens that user's
            // profile. After the first cast, p0 is smart-cast, so p0.user needs no second cast.
            3 -> { val dispatchItemClickL = (p0 as ContentAndUserEntry).user.userId; val user = AnalyticsEvent(userId = dispatchItemClickL); (arg0 as TagContentsViewModel.ContentsState).logTagContentClick("content.user", user); (arg1 as TagContentsViewModel).navigator.openProfile(p0.user.userId); return Unit }
            // Forwards the More action's id and type to the view holder's presenter.
            4 -> { val presenter = (arg0 as LiveCircleViewHolder).presenter; val more = arg1 as FeedAction.More; presenter.onMoreClick(more.id, more.type); return Unit }
            // The response may be typed nullable, but !! throws NullPointerException on null
            // before anything is saved.
            5 -> { val tag = (p0 as CommentListResponse?)!!; (arg0 as CommentRepositoryImpl).saveCommentPage(arg1 as PlayType, tag, true); return Unit }
            // Observes the live entity for liveId and flat-maps it through a forwarding mapper
            // carrying the same id. It then maps the result with a dispatcher bound to the
            // repository and returns the assembled chain.
            6 -> { val repository = arg0 as LiveRepositoryImpl; val liveId = arg1 as String; val longObInstance = repository.observeLiveEntity(liveId); val source = FlatMapSource(longObInstance, ForwardingMapper(4, StreamIdHandler(liveId, 1))); return MappedObservable(source, TaggedFunctionAdapter(3, Dispatcher(repository, 15))) }
            // Passes the continuation from p0 and the list from arg1 to the DAO's default
            // clearAndInsertAll, and returns whatever that call returns.
            7 -> { val continuation = p0 as Continuation2<Any?>; val refreshCategory2 = arg0 as CategoryLiveDaoImpl; return CategoryLiveDao.DefaultImpls.clearAndInsertAll(refreshCategory2, arg1 as ArrayList<Nothing>, continuation) }
            // Wraps the repository's status lookup for the given id in a Completable2 with a
            // status-mapping adapter.
            8 -> { val status = (arg0 as LiveStatusSwitchUseCase).liveRepository.getLiveStatus(arg1 as String); val adapter = LambdaAdapter(13, LiveStatusMapper(23)); return Completable2(status, adapter) }
            // Logs every banner from index 0 up to the given position, each banner only once.
            9 -> { val position = p0 as Int; if (position >= 0) { var i = 0; while (true) { val index = ListUtils.getOrNull(i, arg0 as List<*>) as RecommendedBannerDomain?; if (index != null) { val viewModel = arg1 as BriviZoViewModel; val bannerId = index.bannerId; if (!BooleanUtils.isTrue(viewModel.clickedItemIds[bannerId] as Boolean?)) { viewModel.clickedItemIds[bannerId] = true; val contentId = viewModel.contentId.toString(); val params = AnalyticsEvent(targetId = index.bannerId, position = i, contentId = contentId); val banner = LogEvent("more_contents", "top", "banner", params); viewModel.analyticsLogger.log(banner) } }; if (i == position) break; i++ } }; return Unit }
            // The extra action and the confirm action both capture the same fragment and item, so
            // both act on one result.
            10 -> { val dialog = p0 as ConfirmDialogBuilder; dialog.title(ProviderFactory(2)); val options = arg0 as GameResultDialogFragment; val toggleButton = arg1 as TitledItem; dialog.extra(GameResultExtraAction(0, options, toggleButton)); dialog.negativeButton(ProfileShareLambda(0)); dialog.positiveButton(ColorIdSupplier(0), false); dialog.action(GameResultAction(0, options, toggleButton)); return Unit }
            // Reads the text before submitting, then clears the field only when its Editable is
            // non-null, and hides the keyboard. Clearing first would submit an empty comment.
            11 -> { val comment = arg0 as NumberInputBinding; val content = comment.editText.text.toString(); (arg1 as StoryCommentDialogDelegate).viewModel.submitComment(content); val editText = comment.editText; val air = editText.text; if (air != null) { air.clear() }; KeyboardUtils.hide(editText); return Unit }
            // A null Boolean throws at !!. Otherwise the two-argument callback receives the
            // holder's current entry and the value.
            12 -> { val value = p0 as Boolean?; val entry = (arg1 as UserContentHolder).entry; (arg0 as Function2<Any?, Any?, Any?>).invoke(entry, value!!); return Unit }
            else -> { val k = p0 as Throwable; val text2 = arg0 as ErrorSpanHolder; text2.sink.emit(text2.mapper.map(k)); (arg1 as RecyclerRefreshBinding).refreshLayout.setRefreshing(false); return Unit }
        }
    }
}
