/*
 * Dispatches on id among eight bodies that serve content playback screens. They cover a notice or
 * QnA dialog, building one pager fragment per content item, gating live chat input on login and
 * SMS auth, saving a comment page, and assembling a badges document stream. They also cover shorts
 * navigation and clicks, plus a final boolean switch. Each branch casts the captured receiver and
 * secondReceiver to its own types, so the creator must pair the id with matching objects.
 */
package presentation.torvadex

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import app.common2.EventUtils
import app.convert.Quadruple
import app.domain.entry.FeedEntryDomain
import app.feed3.CommentRepositoryImpl
import app.firestore.FirestoreObservables
import app.main.navigation.ContentActionViewModel
import app.model5.QuickShortsListPlayDomain
import app.model7.AuthUser
import app.model7.Live
import app.shorts.history.ValidateShortsResultData
import app.shorts3.ShortsViewHolder
import applink.parse.ShortsParseDependencies
import app.dispatch8.GameAndChatInputDialogFragmentArgs
import co.dalleno.common.flipper.peltevik.PelteVikFlipper
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import contentpager.ContentPagerViewModel
import java.io.Serializable
import live.viewmodel2.LiveViewModel
import livefirestore.LiveFirestoreRepository
import mapadapter.MapFunctionAdapter
import retryadapter.RetryFunctionAdapter
import retrypolicy.RetryPolicy
import rx.Single
import rx.observable.MappedObservable
import rx.observable.RetryWhenObservable
import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.PlayType
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogArgs
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.contentplay.ContentFragment
import show.grip.presentation.contentplay.ContentParam
import snapshotmapper.SnapshotMapper
import transform.BadgesTransform
import transformadapter.TransformFunctionAdapter

/**
 * Runs one of several lambda bodies, selected by [id], with the captured [receiver] and [secondReceiver].
 */
class ContentDispatchLambda(
    @JvmField val id: Int,
    @JvmField val receiver: Any?,
    @JvmField val secondReceiver: Any?
) : Function1<Any?, Any?> {
  /**
   * Branches 1, 4 and 5 return built values; all the others return Unit after their side effects.
   */
  public override fun invoke(p1: Any?): Any? {
    when (id) {
      0 -> {
        val triple = p1 as Triple<*, *, *>
        val pelteVik = triple.first as PelteVikFlipper.PelteVik
        val title = triple.second as String
        val imageUrl = triple.third as String
        val notificationViewModel = receiver as ContentNotificationViewModel
        // isQnA chooses both the logged event name and the QnA flag in Param, so a "liveQna" log
        // always pairs with a QnA dialog.
        val isQnA = pelteVik.notiType is PelteVikFlipper.PelteVik.NotiType.QnA
        if (isQnA) {
          notificationViewModel.logContentEvent("liveQna")
        } else {
          notificationViewModel.logContentEvent("notice")
        }
        val viewModel = (secondReceiver as ContentNotificationViewModel.ContentNotificationStreams).viewModel
        viewModel.noticeSubject
            .postValue(TorvaDexWithQnADialogArgs(TorvaDexWithQnADialogFragment.Param(viewModel.contentId,
                imageUrl, title, viewModel.contentViewingType, isQnA, false, 0L)))
        return Unit
      }
      // One FragmentInfo is built per ContentKeyWithCover, in list order.
      1 -> return (p1 as List<*>).mapIndexed { index, any1 ->
        val contentKeyWithCover = any1 as ContentKeyWithCover
        val pagerViewModel = receiver as ContentPagerViewModel
        // Only the first page keeps the pager's own referrer. For [A, B], A gets logReferrer and B
        // gets Swipe(B.contentId).
        val logReferrer = if (index == 0) pagerViewModel.logReferrer else PageLogReferrer.Swipe(contentKeyWithCover.contentId)
        // Only the page whose id matches the current content receives videoStarter; every other
        // page gets null.
        val videoStarter = if (pagerViewModel.currentContent.contentId == contentKeyWithCover.contentId) pagerViewModel.videoStarter else null
        secondReceiver as ContentPagerViewModel.PagerAdapter
        val params = ContentParam(contentKeyWithCover, videoStarter, logReferrer, true)
        val bundle = Bundle()
        // The check is on the class, not the instance, so every element takes the same path. If
        // ContentParam is neither Parcelable nor Serializable, the first element throws.
        if (Parcelable::class.java.isAssignableFrom(ContentParam::class.java)) {
          bundle.putParcelable("contentParam", params as Parcelable)
        } else {
          if (!Serializable::class.java.isAssignableFrom(ContentParam::class.java)) {
            throw UnsupportedOperationException("${ContentParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          }
          bundle.putSerializable("contentParam", params as Serializable)
        }
        // The id is the key's hashCode widened to Long, so equal keys produce equal ids.
        FragmentInfo(contentKeyWithCover.hashCode().toLong(), null, ContentFragment::class.java, bundle)
      }
      2 -> {
        val values = p1 as Quadruple<*, *, *, *>
        val isSmsAuth = values.first as Boolean
        val isLogIn = values.second as Boolean
        val authUser = values.third as AuthUser
        val live = values.fourth as Live
        val liveViewModel = secondReceiver as LiveViewModel
        // Not logged in emits loginEvent, and logged in without SMS auth posts smsAuthEvent.
        // Otherwise the keyboard decides. The decision reads authUser.smsAuth, while the isSmsAuth
        // value is only passed into the dialog args.
        if (isLogIn) {
          if (authUser.smsAuth) {
            // HARDKEYBOARDHIDDEN_NO means a hardware keyboard is available, so input goes through
            // keyboardInputSubject. Any other value opens the chat input dialog.
            if ((receiver as LiveViewModel.LiveInteractionBindingModel).viewModel.requireContext().resources
                    .configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
              liveViewModel.keyboardInputSubject.onNext(true)
            } else {
              liveViewModel.chatInputDialogEvent.postValue(GameAndChatInputDialogFragmentArgs(
                  liveViewModel.liveId, false, isSmsAuth, false, live.sponsorship))
            }
          } else {
            liveViewModel.smsAuthEvent.postValue(null)
          }
        } else {
          EventUtils.emit(liveViewModel.loginEvent)
        }
        return Unit
      }
      3 -> {
        val response = p1 as CommentListResponse
        (receiver as CommentRepositoryImpl).saveCommentPage(secondReceiver as PlayType, response, true)
        return Unit
      }
      4 -> {
        val repository = p1 as LiveFirestoreRepository
        val userId = secondReceiver as String
        val liveId = receiver as String
        // receiver holds the live id and secondReceiver the user id. The path is the live user
        // document, then "properties", then "badges".
        val badgesDocument = repository.dataSource.liveUserDocument(liveId, userId)
            .collection("properties")
            .document("badges")
        // The document stream is mapped and then transformed, and the retry wrapper is applied
        // last, around that whole chain.
        val mapped = MappedObservable(FirestoreObservables.observeDocument(badgesDocument),
            MapFunctionAdapter(16, SnapshotMapper(7)))
        val transformed = mapped.transform(TransformFunctionAdapter(8, BadgesTransform(8)))
        return RetryWhenObservable(transformed, RetryFunctionAdapter(11, RetryPolicy(5)))
      }
      5 -> {
        val result = p1 as ValidateShortsResultData
        val dependencies = receiver as ShortsParseDependencies
        // createArgument runs at invoke time, because its result is built before Single.just wraps
        // it. The shorts id comes from secondReceiver, and the cover and user come from the
        // validation result.
        return Single.just(dependencies.navigationArgument.createArgument(QuickShortsListPlayDomain(
            secondReceiver as String, result.coverUrl, result.userId, null)))
      }
      6 -> {
        val viewHolder = receiver as ShortsViewHolder
        // The adapter position is read at click time, not when the holder was bound.
        viewHolder.viewEventReceiver.onShortsClick(viewHolder.absoluteAdapterPosition,
            secondReceiver as FeedEntryDomain.FeedShortsEntryDomain)
        return Unit
      }
      else -> {
        // This handles id 7 and any other unlisted id. p1 must be a non-null Boolean: true runs
        // the captured Function0, false emits doneEvents.
        if (p1 as Boolean) (receiver as Function0<*>).invoke() else EventUtils.emit((secondReceiver as ContentActionViewModel).doneEvents)
        return Unit
      }
    }
  }
}
