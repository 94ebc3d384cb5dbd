/*
 * Routes each call of one function object to one of many small, unrelated handlers, chosen by the
 * integer case index fixed at construction. In every case the captured target, and usually the
 * incoming value, is cast to the type that case expects, so a dispatcher must only be invoked with
 * the value type its case reads, or a ClassCastException is thrown at the cast. Most cases act on
 * a fragment, view, dialog builder or view model and return Unit, while a few return a computed
 * request, list, stream or load result. Any index not matched, including negatives and anything
 * above 28, runs the reservation branch at the end.
 */
package app.dispatch3

import io.reactivex.rxjava3.core.Single
import Zy.v_2
import actions.ParamActions
import actions.ViewModelActions
import app.dialog6.AlertDialogBuilder
import analytics.AnalyticsEvent
import analytics.EventProperties
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import args.LiveUserManagementArgs
import app.dispatch.ConsumerAdapter
import callbacks.FunctionConsumer
import callbacks.ViewFunctions
import callbacks.ViewHandlers
import chat.LiveChatHost
import app.model3.ClipState
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dialog.commonConfirmDialog
import dialog.ConfirmDialogBuilder
import config.RemoteConfigManager
import controller.RefreshController
import controls.Refreshable
import app.data.DataSource
import databinding.FragmentCategoryContentsNavDestBinding
import databinding.FragmentSearchNavDestBinding
import dialogs.DialogActions
import show.grip.presentation.main.discover.dialog.DialogTexts
import dialogs.LiveContinuationPrompt
import dialogs.ScopedBlock
import ext.orFalse
import app.convert.toOptional
import extensions.toStream
import extensions.viewOwner
import fallbacks.FallbackFunctions
import highlight.HighlightActions
import history.MyHistoryNavigationEvent
import java.util.Optional
import java.util.concurrent.TimeUnit
import ui.widget.KeyboardUtils
import kotlin.time.DurationUnit
import likes.LikeCounter
import likes.LikeSumAccumulator
import listactions.UserItemActions
import listactions.UserItemCallbacks
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import messages.AlertMessages
import app.model7.ChatMessage
import app.model7.LiveCoupon
import qna.QnAInputRequest
import shared.ImageLoader
import shared.PlaceholderDrawables
import shared.ToMyHistoryDirection
import shared.ToUserPageDirection
import show.grip.domain.model.QnAType
import show.grip.domain.model.ReportType
import show.grip.domain.model.Reservation
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment
import show.grip.presentation.contentplay.clip.ClipFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.beltefen.enroll.BelteFenEnrollViewModel
import show.grip.presentation.followeruserlist.FollowerUserListViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputqna.QnAInputType
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel
import show.grip.presentation.dortadex.management.view.fragment.DortaDexDialogFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.producttagnav.producttag.ProductTagDirection
import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragment
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.report.ReportViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.presentation.web.dialog.WebDialogViewModel
import spans.MessageSpanBuilder
import state.CreateStreamingState
import texts.ButtonTexts
import texts.TextResources
import toast.ToastBuilder
import userlist.FollowerUserItem
import userpage.UserPageNavigationEvent
import utils.addTo
import utils.toLongOrZero

/**
 * A single callback that runs one of several small handlers, chosen by [caseIndex],
 * against the captured [target].
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Every branch returns directly, so no branch runs into the next. Branches 0, 5, 9, 13, 15, 22
     * and 25 never read value, so any argument, including null, is accepted there.
     */
    override fun invoke(value: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val fragment = this.target as CommentInputDialogFragment
                // Opens the shared confirmation dialog with the fragment's view owner, null as the
                // second argument, and the fragment wrapped in CommentInputActions with action
                // index 0.
                commonConfirmDialog(fragment.viewOwner(), null, CommentInputActions(fragment, 0))
                return Unit
            }
            1 -> {
                // Configures the confirm dialog builder that arrives as the value. The prompt's
                // handler is read separately for the dismiss and confirm callbacks, so both go to
                // whatever handler the prompt holds at this moment.
                val builder = value as ConfirmDialogBuilder
                builder.title(DialogTexts(0))
                builder.message(TextResources(0))
                val prompt = this.target as LiveContinuationPrompt
                val handler = prompt.handler
                builder.onDismiss(DialogActions(handler, 0))
                builder.positiveButton(ButtonTexts(0), false)
                val confirmHandler = prompt.handler
                builder.onConfirm(confirmHandler::onLiveContinuationConfirmed)
                // build is called only after the title, message, dismiss action, button and
                // confirm callback are all set, so the dialog is created with every setting above.
                builder.build()
                return Unit
            }
            2 -> {
                val builder = value as ToastBuilder
                val param = this.target as ShowToastWebCallbackData.Param
                // The toast text comes from the web callback param wrapped in ParamActions with
                // action index 2, and the flag passed with it is false.
                builder.setMessage(ParamActions(param, 2), false)
                return Unit
            }
            3 -> {
                val it = value as Drawable
                val spanBuilder = this.target as MessageSpanBuilder
                val message = spanBuilder.message
                when {
                    // Drawable reports -1 for an intrinsic width or height it does not have. Only
                    // a drawable with both sizes gets bounds and is passed to the span builder.
                    // For example, a 48 by 48 drawable gets bounds (0, 0, 48, 48). Otherwise the
                    // message is built with a null image.
                    it.intrinsicWidth != -1 && it.intrinsicHeight != -1 -> {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        return spanBuilder.build(message, it)
                    }
                    else -> return spanBuilder.build(message, null)
                }
            }
            4 -> {
                val key = value as String
                val fragment = this.target as ClipFragment
                // Uses the same confirmation dialog call as case 0, but the block carries the
                // received key string and the clip fragment under ScopedBlock index 2.
                commonConfirmDialog(fragment.viewOwner(), null, ScopedBlock(2, key, fragment))
                return Unit
            }
            5 -> {
                val subject = (this.target as JoinViewModel).agreeAllRelay
                // Reads the relay's current value as a nullable Boolean, treats null as false
                // through orFalse, and accepts the negation. So null or false becomes true, and
                // true becomes false.
                subject.accept(!(subject.a.get() as Boolean?).orFalse())
                return Unit
            }
            6 -> {
                // The value pairs an optional coupon with a visibility flag. The coupon is shown
                // only when it is present and the flag is true. Any other combination ends the
                // running animation and hides the view.
                val (optional, first) = value as Pair<*, *>
                val couponOptional = optional as Optional<*>
                val visible = first as Boolean
                val view = this.target as LiveCouponView
                if (couponOptional.isPresent && visible) {
                    val coupon = couponOptional.get() as LiveCoupon
                    // Resets every animated child to its starting pose before the animation, so
                    // each coupon that arrives begins from the same scale, offset and visibility.
                    view.visibility = View.VISIBLE
                    val root = view.viewBinding.couponContainer
                    // Shifts the container sideways by its own layout width, so the slide-in below
                    // moves it from there back to 0. For example, a 300 px wide container starts
                    // at translationX 300.
                    root.translationX = root.layoutParams.width.toFloat()
                    root.translationY = 0.0f
                    root.visibility = View.VISIBLE
                    root.scaleX = 1.0f
                    root.scaleY = 1.0f
                    val menu = view.viewBinding.sealText
                    menu.translationY = 0.0f
                    menu.scaleX = 1.0f
                    menu.scaleY = 1.0f
                    val dummyProducts = view.viewBinding.couponCard.cardContainer
                    dummyProducts.translationX = 0.0f
                    dummyProducts.translationY = 0.0f
                    dummyProducts.visibility = View.VISIBLE
                    // The card starts fully transparent and fades in after the slide-in below.
                    dummyProducts.alpha = 0.0f
                    // Requests the thumbnail at size 320 and uses an empty URL when thumbnailUrl
                    // is null. The resulting subscription is added to view.disposables, so it is
                    // tied to the view's other subscriptions.
                    val profile = ImageLoader.load(view.context, coupon.thumbnailUrl ?: "", 320)
                        .m(PlaceholderDrawables.thumbnail.value)
                        .l(Ly.a_2.a())
                    val errorConsumer = Ry.a_2.e
                    val profileDisposable = profile.o(FunctionConsumer(15, ViewFunctions(view, 5)), errorConsumer)
                    profileDisposable.addTo(view.disposables)
                    // Loads the icon the same way, at size 320 with an empty URL when iconUrl is
                    // null, and shares the error consumer with the thumbnail load.
                    val name = ImageLoader.load(view.context, coupon.iconUrl ?: "", 320)
                        .m(PlaceholderDrawables.icon.value)
                        .l(Ly.a_2.a())
                    val nameDisposable = name.o(ConsumerAdapter(9, ViewHandlers(view, 7)), errorConsumer)
                    nameDisposable.addTo(view.disposables)
                    val viewDiscountPrice = view.viewBinding.couponCard.discountText
                    viewDiscountPrice.text = coupon.discount
                    val viewTitle = view.viewBinding.couponCard.titleText
                    viewTitle.text = coupon.title
                    val viewPrice = view.viewBinding.couponCard.priceText
                    viewPrice.text = coupon.price
                    val viewSealTitle = view.viewBinding.sealText
                    viewSealTitle.text = coupon.price
                    // The animators give only end values, so their start values come from the
                    // properties set above. The container's translationX moves from the layout
                    // width to 0, and the card's alpha moves from 0 to 1.
                    val startX = ObjectAnimator.ofPropertyValuesHolder(
                        view.viewBinding.couponContainer,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f)
                    )
                    val cardAlpha = ObjectAnimator.ofPropertyValuesHolder(
                        view.viewBinding.couponCard.cardContainer,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f)
                    )
                    val AnimatorSet = AnimatorSet()
                    // playSequentially starts the fade only after the slide has finished. The set
                    // is stored on the view so the hide branch can reach it later.
                    AnimatorSet.playSequentially(startX, cardAlpha)
                    view.animator = AnimatorSet
                    AnimatorSet.start()
                } else {
                    val mAnimatorSet = view.animator
                    // end jumps a running animation to its final values instead of leaving it
                    // partway. A null or stopped animator is left alone before the view is set to
                    // GONE.
                    if (mAnimatorSet != null && mAnimatorSet.isRunning) {
                        mAnimatorSet.end()
                    }
                    view.visibility = View.GONE
                }
                return Unit
            }
            7 -> {
                val it = value as Dc.c_2
                @Suppress("UNCHECKED_CAST")
                (this.target as w0.p0_2<Any?>).value = it
                return Unit
            }
            8 -> {
                val entry = value as UserEntry
                val viewModel = this.target as RecommendUserListViewModel
                // Reports the selection to the user actions first. It then sends a
                // recommend_channel event carrying the user id, with ON_AIR when the entry is live
                // and OFF_AIR otherwise.
                viewModel.userActions.onUserSelected(entry.userId)
                val userId = entry.userId
                val component0 = when {
                    entry.live -> EventProperties.LiveStatus.ON_AIR
                    else -> EventProperties.LiveStatus.OFF_AIR
                }
                val getDataObject = EventProperties(
                    userId = userId,
                    liveAirStatus = component0
                )
                viewModel.analytics.send(AnalyticsEvent("recommend_channel", "list", "user", getDataObject))
                return Unit
            }
            9 -> {
                val viewModel = this.target as ReportViewModel
                // The checked reason's view id picks the report type; anything else counts as obscene material.
                val reportType = when (viewModel.selectedReasonId.value) {
                    2131364462 -> {
                        ReportType.OBSCENE_MATERIAL
                    }
                    2131364466 -> {
                        ReportType.SWEAR_WORD
                    }
                    2131364468 -> {
                        ReportType.VIOLENCE
                    }
                    2131364465 -> {
                        ReportType.SPAM
                    }
                    2131364460 -> {
                        ReportType.ETC
                    }
                    else -> ReportType.OBSCENE_MATERIAL
                }
                // Only ETC carries free text, read from etcReason. Every other type posts null as
                // the second element. For example, a checked id that maps to SWEAR_WORD posts
                // (SWEAR_WORD, null).
                var etcReason: String? = null
                when (reportType) {
                    ReportType.ETC -> etcReason = viewModel.etcReason.current().toString()
                    else -> {}
                }
                // postValue hands the pair to the LiveData, which delivers it to observers on the
                // main thread, so this branch need not run there.
                viewModel.reportRequest.postValue(Pair(reportType, etcReason))
                return Unit
            }
            10 -> {
                val args = value as LiveUserManagementArgs
                // The dialog receives liveId and userId in its argument bundle under those exact
                // keys. It is then shown through the live fragment's view owner with null as the
                // second argument.
                val dialog = DortaDexDialogFragment().also {
                    it.arguments = Bundle().apply {
                        putString("liveId", args.liveId)
                        putString("userId", args.userId)
                    }
                }
                dialog.showIn((this.target as LiveFragment).viewOwner(), null)
                return Unit
            }
            11 -> {
                val message = value as ChatMessage
                val liveId = (this.target as LiveChatHost).liveId
                val senderName = message.senderName
                // A null content or image URL becomes an empty string, and the message id goes
                // through toLongOrZero, so the QnA create request is built even when these fields
                // are missing.
                val content = message.content ?: ""
                val imageUrl = message.profileImageUrl ?: ""
                val messageId = message.messageId.toLongOrZero()
                return QnAInputRequest(
                    QnAInputType.Create(liveId, senderName, content, QnAType.QNA, messageId, imageUrl)
                )
            }
            12 -> {
                val path = value as String
                val viewModel = this.target as GripLiveCreateStreamingViewModel
                // Updates the state immutably. It copies the current state with a copied cover
                // image that holds the new path, keeps every other field, and sets the copy back
                // as the state.
                val streamingState = viewModel.currentState() as CreateStreamingState
                viewModel.setState(
                    streamingState.copy(
                        coverImage = streamingState.coverImage.copy(coverImagePath = path)
                    )
                )
                return Unit
            }
            13 -> {
                val fragment = this.target as SearchNavDestFragment
                // Hides the keyboard for the search bar's input field, using the binding returned
                // by requireBinding.
                KeyboardUtils.hide((fragment.requireBinding() as FragmentSearchNavDestBinding).searchBar.input)
                return Unit
            }
            14 -> {
                val likeCount = value as Long
                val session = this.target as LikeCounter.Session
                // The received like count and the session's like increments are merged and then
                // passed through scan with LikeSumAccumulator. The result is returned through
                // toStream.
                return Jy.r_2.merge(
                    Jy.r_2.just(likeCount),
                    session.likeIncrements
                ).scan(LikeSumAccumulator()).toStream()
            }
            15 -> {
                (this.target as LiveUserProfileViewModel).loading.update(true)
                return Unit
            }
            16 -> {
                val builder = value as FirebaseRemoteConfigSettings.Builder
                // Both the fetch timeout and the minimum fetch interval come from
                // RemoteConfigManager constants, converted to a whole number of seconds because
                // the Firebase builder takes seconds.
                builder.setFetchTimeoutInSeconds(RemoteConfigManager.FETCH_TIMEOUT.toLong(DurationUnit.SECONDS))
                this.target as RemoteConfigManager
                builder.setMinimumFetchIntervalInSeconds(
                    RemoteConfigManager.MINIMUM_FETCH_INTERVAL.toLong(DurationUnit.SECONDS)
                )
                return Unit
            }
            17 -> {
                val dataSource = value as DataSource
                // Passes the captured string to the data source's load and returns the result
                // unchanged to the caller.
                return dataSource.load(this.target as String)
            }
            18 -> {
                val id = value as Long
                (this.target as BelteFenEnrollViewModel.Form).price.accept(id)
                return Unit
            }
            19 -> {
                val event = value as MyHistoryNavigationEvent
                val navController = (this.target as MainNavFragment).navController()
                // Navigates to the my-history destination, carrying the event's tab type.
                navController.navigate(ToMyHistoryDirection(event.tabType))
                return Unit
            }
            20 -> {
                val builder = value as AlertDialogBuilder
                // Sets the message and the confirm button text with the flag false, then routes
                // confirmation to the highlight fragment through HighlightActions with action
                // index 11.
                builder.message(AlertMessages(1))
                builder.confirmText(ButtonTexts(0), false)
                val fragment = this.target as MakeHighlightNavDestFragment
                builder.onConfirm(HighlightActions(fragment, 11))
                return Unit
            }
            21 -> {
                // Builds follower list rows from the entries and the nullable keyword. distinctBy
                // keeps the first row for each itemId, so if the entries give ids a, b, a, only
                // the rows for a and b are returned, in that order.
                val (first, second) = value as Pair<*, *>
                @Suppress("UNCHECKED_CAST")
                val entries = first as List<UserEntry>
                val keyword = second as String?
                return entries.map { entry ->
                    val viewModel = this.target as FollowerUserListViewModel
                    FollowerUserItem(
                        viewModel.getApplication(),
                        entry,
                        keyword,
                        UserItemActions(viewModel, 11),
                        UserItemCallbacks(viewModel, 18),
                        ViewModelActions(viewModel, 16),
                        viewModel::onProfileImageClicked
                    )
                }.distinctBy { it.itemId }
            }
            22 -> {
                val closeEvent = (this.target as WebDialogViewModel).closeEvent
                // Posts Unit as a signal only, so observers of closeEvent react to the post itself
                // rather than to any data.
                closeEvent.postValue(Unit)
                return Unit
            }
            23 -> {
                val event = value as UserPageNavigationEvent
                (this.target as NavController).navigate(
                    ToUserPageDirection(event.userId, event.tabType)
                )
                return Unit
            }
            24 -> {
                val urls = value as List<*>
                // A non-empty list picks one URL at random and loads it into the captured Context
                // at size 320 with a 300 millisecond argument. An empty list falls back to a
                // random placeholder profile drawable.
                if (urls.isNotEmpty()) {
                    val url = urls.random() as String
                    val delayed = ImageLoader.load(this.target as Context, url, 320)
                        .r(300L, TimeUnit.MILLISECONDS)
                    return v_2(delayed, FallbackFunctions(5), null)
                } else {
                    val placeholder = PlaceholderDrawables.profiles.value.random() as Drawable
                    // Copies the placeholder through its constant state and mutates the copy, so
                    // changes to the returned drawable do not reach the shared placeholder. If the
                    // drawable has no constant state, the copy is null.
                    val copy = placeholder.constantState?.newDrawable()?.mutate()
                    return Single.j(copy.toOptional())
                }
            }
            25 -> {
                ((this.target as Refreshable) as RefreshController).refresh()
                return Unit
            }
            26 -> {
                val enabled = value as Boolean
                // True yields a one-element list with the clip's video URL, and false yields an
                // empty list.
                return when {
                    enabled -> listOf((this.target as ClipState).clip.videoUrl)
                    else -> emptyList()
                }
            }
            27 -> {
                val count = value as Long
                val fragment = this.target as CategoryContentsNavDestFragment
                (fragment.binding() as FragmentCategoryContentsNavDestBinding).header.setRightCount(count)
                return Unit
            }
            28 -> {
                val param = value as ProductTagNavDestFragment.Param
                val fragment = this.target as ProductTagNavDestFragment
                // Navigates to the product tag destination, carrying the received param.
                V3.b_2.a(fragment).navigate(
                    ProductTagDirection(param)
                )
                return Unit
            }
            else -> {
                // Refreshes the shared profile view model first, then passes the created
                // reservation to the reservation callback.
                val reservation = value as Reservation
                val viewModel = this.target as CreateReservationViewModel
                viewModel.profileSharedViewModel.refresh()
                viewModel.reservationCallback.onReservationCreated(reservation)
                return Unit
            }
        }
    }
}
