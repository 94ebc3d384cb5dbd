/*
 * Implements a single (Any?) -> Any? function object that picks one of 29 numbered behaviours, or
 * a fallback, by caseId. Each behaviour casts the stored target and the incoming arg to the
 * concrete types that branch expects. It then navigates, shows a dialog, updates a view or stream,
 * or maps a value. Branches that only cause side effects return Unit, while mapping branches
 * return their computed value (a string, Observable, drawable, Boolean, copied state or mapped
 * model). No state is kept between calls apart from the two constructor values.
 */
package app.dispatch2

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.boot.ChannelBoot
import app.callbacks5.ActionToReviewComment
import app.childdialog.showChildFragmentDialog
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.safeNavigate
import dialog.ConfirmDialogBuilder
import dialog.commonConfirmDialog
import app.convert.toListMapper
import app.data.dao.MappingFunction
import app.dispatch5.ThemeIdSupplier
import app.zalvofen.DialogActionHandler
import app.feed3.AppSettings
import app.feed3.AuthRepositoryImpl
import app.feed3.ChannelIoInitializer
import app.feed3.KeywordRepository
import app.feed3.LiveRepositoryImpl
import app.beltefen.enroll.ActionLambda
import app.lazy.factory.DialogResSupplier
import timber.log.Timber as Logger
import app.search.MyHistoryNavAction
import app.main.navigation.ContentTagHolder
import app.main.navigation.LikeCountEvent
import app.model7.SearchQuery
import app.nav.history.MyHistoryNavDestFragmentArgs
import app.navevent.OpenUserPageEvent
import app.rentenix.viewmodel.RenteNixViewModel
import app.selvovio.SeekBarController
import app.settings.SettingsDialogAction
import share.ui2.ShareViewModel
import app.shorts.domain.ShortsDomain
import app.shorts.history.ShortsHistoryData
import app.shorts.model.ShortsPlayerState
import app.shorts.navigation.Destination
import app.ui.binding.PagerBinding5
import app.viewholder.ArgsHolder
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.rxjava3.core.Observable
import show.grip.data.api.responses.LaunchResponse
import show.grip.data.cache.entity.PersonalInfoCacheEntity
import show.grip.data.firestore.entity.LikeFirestoreEntity
import show.grip.data.firestore.entity.NotificationFirestoreEntity
import show.grip.domain.model.OutLinkWebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.contentexhibition.ContentExhibitionNavDestFragment
import show.grip.presentation.contentplay.ServiceQualityDialogFragment
import show.grip.presentation.customerservice.CustomerServiceNavDestFragment
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.CaptureMode
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.inputtext.inputanswer.AnswerInputDialogFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.reservationlist.ReservationListFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.search.SearchViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.shared.view.LikeAnimationView
import show.grip.presentation.shared.view.LiveRouletteView
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import token.datastore.DatastoreTextAction
import ui.widget.KeyboardHelper

/**
 * target is the receiver captured when the lambda is created (a fragment, view, view model,
 * repository, or for case 23 a plain String). caseId is fixed at construction and selects the
 * branch on every invoke; a target or arg of the wrong type for that branch fails the Kotlin cast
 * with ClassCastException.
 */
class LambdaDispatcher3(val target: Any, val caseId: Int) : (Any?) -> Any? {
   /**
    * Only case 23 returns a Boolean; callers must treat the result according to the caseId they
    * built the lambda with.
    */
   override fun invoke(arg: Any?): Any? {
      // Dispatch based on caseId
      when (caseId) {
         0 -> { // CustomerServiceNavDestFragment
            val fragment = target as CustomerServiceNavDestFragment
            val number = arg as String
            // The number becomes the scheme-specific part of a tel: URI; ACTION_DIAL opens a
            // dialer prefilled with it rather than placing the call, and the chooser has no title.
            val uri = Uri.fromParts("tel", number, null)
            val intent = Intent.createChooser(Intent(Intent.ACTION_DIAL, uri), null as String?)
            fragment.startActivity(intent)
            return Unit
         }

         1 -> { // ContentExhibitionNavDestFragment
            val fragment = target as ContentExhibitionNavDestFragment
            val args = arg as OpenUserPageEvent
            // Same OpenUserPageEvent handling as case 24, but navigates on this fragment's own
            // controller instead of the main one.
            fragment.findNavController().navigate(ContentTagHolder(args.userId, args.userPageTabType))
            return Unit
         }

         2 -> { // AnswerInputDialogFragment
            val fragment = target as AnswerInputDialogFragment
            // arg is ignored; the dialog is shown through the fragment manager returned by
            // hideOnUserStayPauseFragmentManager, and its action is bound to this fragment.
            commonConfirmDialog(hideOnUserStayPauseFragmentManager(fragment), null, DispatchFunction2(fragment, 1))
            return Unit
         }

         3 -> { // ZalvoFenDialogFragment
            val fragment = target as ZalvoFenDialogFragment
            val name = arg as String
            // The string arg is passed into the DialogActionHandler, and the dialog is attached to
            // the child fragment manager so it lives under this dialog fragment.
            showChildFragmentDialog(fragment.childFragmentManager, null, DialogActionHandler(name, 0))
            return Unit
         }

         4 -> { // ServiceQualityDialogFragment - dismiss
            val fragment = target as ServiceQualityDialogFragment
            dismissSafely(fragment)
            return Unit
         }

         5 -> { // LikeAnimationView
            val view = target as LikeAnimationView
            val level = arg as Int
            // The int is pushed into the view's touchLevel subject as a LikeCountEvent. The same
            // value is then returned wrapped in a one-item Observable so the caller can keep
            // chaining it.
            view.touchLevel.onNext(LikeCountEvent.fromCount(level))
            return Observable.just(level)
         }

         6 -> { // LiveRouletteView
            val seconds = arg as Long
            val view = target as LiveRouletteView
            // -1 means no time and yields an empty string. Otherwise each part is zero-padded to
            // two digits: 125 gives "02 : 05" and 600 gives "10 : 00". Minutes are not capped, so
            // 6000 gives "100 : 00".
            return if (seconds != -1L) {
               val minutes = seconds / 60L
               val remainingSeconds = seconds % 60L
               val minutesStr = if (minutes >= 10L) minutes.toString() else "0$minutes"
               val secondsStr = if (remainingSeconds >= 10L) remainingSeconds.toString() else "0$remainingSeconds"
               "$minutesStr : $secondsStr"
            } else {
               ""
            }
         }

         7 -> { // SeekBarController
            val frac = arg as Float
            (target as SeekBarController).updateProgress(frac)
            return Unit
         }

         8 -> { // ShortsDomain to ShortsPlayerState
            val shorts = target as ShortsDomain
            val state = arg as ShortsPlayerState
            // copy keeps every other player field. A punished shorts item is marked invisible, and
            // covers is copied into a new list so later changes to the source list do not reach
            // the state.
            return state.copy(
               isVisible = !shorts.isPunished,
               covers = shorts.covers.toList()
            )
         }

         9 -> { // ArgsHolder / View
            val v = arg as View
            // The clicked view is flipped first, then its new value is copied to the binding's
            // toggleView, so both always end in the same activated state.
            v.isActivated = !v.isActivated
            (target as ArgsHolder).bindingProvider().toggleView.isActivated = v.isActivated
            return Unit
         }

         10 -> { // ReservationListFragment
            val fragment = target as ReservationListFragment
            // Pops one destination from this fragment's back stack.
            fragment.findNavController().navigateUp()
            return Unit
         }

         11 -> { // ReviewDetailNavDestFragment
            val fragment = target as ReviewDetailNavDestFragment
            val arg_data = arg as ReviewCommentNavDestFragment.Param
            val nav = fragment.findNavController()
            // The review comment parameters are carried unchanged into the navigation action.
            nav.navigate(ActionToReviewComment(arg_data))
            return Unit
         }

         12 -> { // ShareViewModel (error)
            val error = arg as Throwable
            // Timber's tag applies only to the next log call, so it must come right before
            // Logger.e for the error to be tagged.
            Logger.tag("ShareDialogViewModel")
            Logger.e(error)
            val vm = target as ShareViewModel
            // The throwable is turned into a user-facing message by the view model's converter and
            // shown as a top toast.
            vm.commonBrabeLia.showTopPrimaryToast(vm.errorMessageConverter.getErrorMessage(error))
            return Unit
         }

         13 -> { // SearchViewModel
            val vm = target as SearchViewModel
            val query = arg as SearchQuery
            // Returns whatever accept returns, so the recent-query store decides the result.
            return vm.addRecentSearchQuery.accept(query)
         }

         14 -> { // CaptureBelteFenFragment - tabs
            val fragment = target as CaptureBelteFenFragment
            val mode = arg as Boolean?
            val binding = fragment.binding as PagerBinding5?
            if (binding != null) {
               val tabs = binding.tabLayout
               if (tabs != null) {
                  val subtitle2 = tabs.subtitleText
                  // Both labels are shifted left by the measured width of subtitleText alone. If
                  // it has not been measured yet, the width is 0 and nothing moves.
                  val width = subtitle2.measuredWidth.toFloat()
                  subtitle2.animate()?.translationX(width * -1.0f)
                  val subtitle = tabs.timerText
                  subtitle.animate()?.translationX(width * -1.0f)
                  subtitle2.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131100430))
                  subtitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131101105))
               }
            }
            // Runs in every path, so the view model always ends up in CAMERA mode after this
            // callback.
            fragment.viewModel.setCaptureMode(CaptureMode.CAMERA)
            return Unit
         }

         15 -> { // RenteNixViewModel
            val highQuality = arg as Boolean
            val vm = target as RenteNixViewModel
            // The flag only chooses which of two app string resources is returned.
            return if (highQuality) vm.getApplication<Application>().getString(2132019765) else vm.getApplication<Application>().getString(2132019766)
         }

         16 -> { // RenteNixInteractionBindingModel
            val hexString = arg as String
            // An empty string gives colour 0. Color.parseColor throws IllegalArgumentException for
            // text it cannot parse.
            val color = if (hexString.isEmpty()) 0 else Color.parseColor(hexString)
            val model = target as RenteNixViewModel.RenteNixInteractionBindingModel
            val alpha = 0
            // Both stops keep the same RGB and differ only in alpha. For "#FF8800" the solid stop
            // is 0xFFFF8800 and the transparent stop is 0x00FF8800, so the gradient fades that
            // colour out from bottom-right to top-left.
            val transparent: Int = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
            val solidColor: Int = Color.argb(0xFF, Color.red(color), Color.green(color), Color.blue(color))
            val drawable = GradientDrawable(GradientDrawable.Orientation.BR_TL, intArrayOf(solidColor, transparent))
            drawable.setGradientType(1)
            drawable.setGradientRadius(125.0f)
            drawable.setShape(0)
            return drawable
         }

         17 -> { // ChannelIoInitializer
            val remoteMessage = arg as RemoteMessage
            val initializer = target as ChannelIoInitializer
            // Forwards only the message's data map, together with the initializer's application,
            // to ChannelBoot.
            ChannelBoot.receivePushNotification(initializer.application, remoteMessage.data)
            return Unit
         }

         18 -> { // KeywordRepository
            val keywordList = arg as List<Any?>
            val repo = target as KeywordRepository
            // Applies the single-item keyword mapper to each element of the list and returns the
            // mapped list.
            return repo.keywordEntityToKeyword.toListMapper().map(keywordList) as List<*>
         }

         19 -> { // AppSettings
            val entity = arg as NotificationFirestoreEntity
            val settings = target as AppSettings
            // Pure mapping from the Firestore notification entity through the settings' mapper.
            return settings.notificationMapper.toNotification(entity)
         }

         20 -> { // LiveRepositoryImpl
            val likeEntity = arg as LikeFirestoreEntity
            val repo = target as LiveRepositoryImpl
            // Pure mapping from the Firestore like entity through the repository's mapper.
            return repo.likeMapper.toLike(likeEntity)
         }

         21 -> { // AuthRepositoryImpl
            val response = arg as LaunchResponse?
            val repo = target as AuthRepositoryImpl
            // Emitting INVALID into the personal info cache subject tells its subscribers that the
            // cached info no longer holds.
            repo.personalInfoCacheDao.subject.onNext(PersonalInfoCacheEntity.INVALID)
            return Unit
         }

         22 -> { // EnrollBelteFenFragment
            val userId = arg as String?
            val fragment = target as EnrollBelteFenFragment
            // The keyboard is hidden before either dialog appears, so it does not cover the
            // dialog.
            KeyboardHelper.hide(fragment.requireView())
            // A non-empty user id gets a dialog whose action receives the fragment and that id;
            // null or empty falls back to the dialog built with MappingFunction(15).
            if (userId != null && userId.isNotEmpty()) {
               commonConfirmDialog(
                  fragment.parentFragmentManager,
                  null,
                  ActionLambda(0, fragment, userId)
               )
            } else {
               commonConfirmDialog(
                  fragment.parentFragmentManager,
                  null,
                  MappingFunction(15)
               )
            }
            return Unit
         }

         23 -> { // ShortsHistoryData id filter
            val data = arg as ShortsHistoryData
            val shortsId = target as String
            // Used as a filter predicate: true only for history entries whose id equals the
            // captured shorts id.
            return data.id == shortsId
         }

         24 -> { // MainNavFragment
            val fragment = target as MainNavFragment
            val args = arg as OpenUserPageEvent
            // Navigates on the main navigation controller, unlike case 1, which uses the
            // fragment's own controller.
            fragment.findMainNavController().navigate(ContentTagHolder(args.userId, args.userPageTabType))
            return Unit
         }

         25 -> { // MainTabNavDestFragment
            val historyArgs = arg as MyHistoryNavDestFragmentArgs
            val fragment = target as MainTabNavDestFragment
            // Only the tab type is taken from the history args and passed to the navigation
            // action.
            fragment.findNavController().navigate(MyHistoryNavAction(historyArgs.myHistoryPageTabType))
            return Unit
         }

         26 -> { // SettingsNavDestFragment
            val builder = arg as ConfirmDialogBuilder
            // The builder is configured in place; nothing is returned to the caller beyond Unit.
            builder.title(DatastoreTextAction(3))
            builder.message(ThemeIdSupplier(0))
            builder.positiveButton(DialogResSupplier(2), true)
            val fragment = target as SettingsNavDestFragment
            val settingsViewModel = fragment.getNavDestViewModel()
            // The negative button's action is bound to the fragment's settings view model, so that
            // model must already be available when the dialog is built.
            builder.negativeButton(SettingsDialogAction(settingsViewModel))
            return Unit
         }

         27 -> { // UserPageNavDestFragment
            val shortsId = arg as Long
            val fragment = target as UserPageNavDestFragment
            val nav = fragment.findNavController()
            // The request URI is built from the fragment's context and the shorts id, then opened
            // with slide animation options through safeNavigate.
            val uri = Destination.WebCallbackShortsListPlay.buildUriRequest(fragment.requireContext(), shortsId)
            safeNavigate(nav, uri, Destination.createSlideOptions())
            return Unit
         }

         28 -> { // WebFlowDialogViewModel.ViewBindingModel
            // Stores the destination's URL in the binding model's currentUrl.
            val destination = arg as WebDestination
            (target as WebFlowDialogViewModel.ViewBindingModel).currentUrl = destination.url
            return Unit
         }

         else -> { // WebFlowViewModel
            // Any caseId outside 0 to 28, including negatives, lands here, so arg must be an
            // OutLinkWebCallbackData.Param.
            val destination = arg as OutLinkWebCallbackData.Param
            // The URL is opened with ACTION_VIEW through the view model's navigator.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(destination.url))
            intent.addFlags(268435456)
            val vm = target as WebFlowViewModel
            vm.navigator.startActivity(intent)
            return Unit
         }
      }
   }
}
