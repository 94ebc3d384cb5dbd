/*
 * Routes one function call to one of 29 numbered actions plus a fallback. The constructor's caseId
 * fixes which branch invoke runs, and target supplies the object that branch works on, such as a
 * view model, fragment, fragment manager or settings holder. Each branch casts the argument passed
 * to invoke to the type it expects, so a caseId must be paired with a matching target and value,
 * or the cast fails with a ClassCastException. Side-effect branches return UnitValue.INSTANCE,
 * while the others return a reactive stream, a transformed value or null for the caller to
 * consume.
 */
package callbacks

import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ReviewActionViewModel
import live.viewmodel2.PredicateAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import brightness.BrightnessAdapter
import brightness.BrightnessConverter
import co.dalleno.share.ui.fragment.ShareDialogFragment
import com.kakao.sdk.template.model.DefaultTemplate
import app.common2.dismissSafely
import common.emitSignal
import app.common2.hideOnPipModeFragmentManager
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.navigateSafely
import completables.CombinedSubscription
import presentation.torvadex.ContentNotificationViewModel
import coroutines.CoroutineLauncher
import app.feed3.AppSettings
import app.feed3.FunctionCallbackAdapter
import app.feed3.LiveRepositoryImpl
import filters.ConverterAdapter
import filters.LevelConverter
import filters.TransformAdapter
import beltefen.nav.BelteFenDialogFragmentArgs
import functional.UnaryFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import handlers.ViewModelHandler
import input.ProfileEditForm
import lang.Pair2
import lang.UnitValue
import lang.UnreachableBranchException
import timber.log.Timber
import app.main.nav.ContentTagNavAction
import mappers.MapperAdapter
import mapping.IntensityConverter
import navigation.NavControllerFinder
import notification.NotificationSettings
import observables.FilteredObservable
import optionals.orNull
import predicates.Conditions
import app.profile.edit.EditInput
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import reviewevents.OpenReviewDetail
import share.args.ShareDialogFragmentArgs
import show.grip.data.api.responses.SaleableProductCountResponse
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Game
import show.grip.domain.model.NoticeInformationType
import show.grip.domain.model.OpenContentWebCallbackData
import show.grip.domain.model.Referrer
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.contentnoticewithqna.notice.TorvaDexViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentplayproducts.FeedProductListAndCartDialogFragment
import show.grip.presentation.contents.ContentsNavDestFragment
import show.grip.presentation.filtercontrol.Filter
import show.grip.presentation.filtercontrol.FilterControlViewModel
import show.grip.presentation.beltefen.BelteFenDialogFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import show.grip.presentation.gamestart.EditGameInfoDialogViewModel
import show.grip.presentation.inapppush.InAppPushDialogFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.report.TextReportDialogViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.unfollowdialog.UnfollowDialogViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import singles.Cursor2
import state.MutableLiveData
import usecase.UnfollowUserUseCase
import values.ValueCallback
import kotlin.text.B_2
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Runs one of several callbacks, chosen by [caseId], against the object held in [target].
 */
class ActionDispatcher(
    @JvmField
    val target: Any?,
    @JvmField
    val caseId: Int,
) : UnaryFunction {
    /**
     * The when on caseId is the only dispatch. caseId is fixed at construction, so one instance
     * runs the same branch on every call, and each branch casts target and value itself.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                // Only dismisses the dialog held in target; the invoke argument is ignored.
                dismissSafely(target as InAppPushDialogFragment)
                return UnitValue.INSTANCE
            }
            // Converts the incoming list into notice items tagged BENEFIT and returns them. The
            // list elements are not checked here, so what toNoticeItems accepts decides what a
            // valid value is.
            1 -> return (target as TorvaDexViewModel.NoticeMapper).toNoticeItems(
                value as List<*>,
                NoticeInformationType.BENEFIT,
            )
            // Pushes the Boolean into the inputs' flagSubject so its subscribers receive it; a
            // null value fails the cast.
            2 -> {
                (target as GameAndChatInputViewModel.Inputs).flagSubject.onNext(value as Boolean)
                return UnitValue.INSTANCE
            }
            3 -> {
                val param = value as OpenContentWebCallbackData.Param
                val viewModel = target as StoryProductViewModel
                val actions = viewModel.webDialogActions
                val contentId = param.contentId
                val startTime = param.startTime
                val productId = param.productId
                val source = viewModel.source
                // A null source is replaced by an empty string so openContentWeb always gets a
                // non-null source. productId is passed before startTime, which differs from the
                // order the fields were read.
                actions.openContentWeb(contentId, productId, startTime, source ?: "")
                return UnitValue.INSTANCE
            }
            4 -> {
                val isUnfold = value as Boolean
                val result: Single<*>
                // A false value returns Single.just(false) at once without touching the notice
                // subject. A true value waits for the first noticeSubject item that passes the
                // filter, then maps it through a callback that captures the true flag.
                if (isUnfold) {
                    val subject = (target as ContentNotificationViewModel).noticeSubject
                    val condition = Conditions(3)
                    val predicate = PredicateAdapter(8, condition)
                    val first = FilteredObservable(subject, predicate).firstAsSingle()
                    val mapper = MapperAdapter(3, ValueCallback(isUnfold, 2))
                    result = Cursor2(first, mapper)
                } else {
                    result = Single.just(isUnfold)
                }
                return result
            }
            // Returns a Single of the form state's first emission; firstOrError signals an error
            // if the stream completes without emitting.
            5 -> return (target as JoinViewModel).formState.firstOrError()
            // Writes the Boolean through the value setter, whereas case 7 uses postValue for its
            // id.
            6 -> {
                (target as MutableLiveData<Boolean>).value = value as Boolean
                return UnitValue.INSTANCE
            }
            7 -> {
                val selectedId = value as Int?
                val viewModel = target as TextReportDialogViewModel
                // Only this one resource id selects the custom-reason path. Null or any other id
                // marks the custom reason as not selected and signals the preset event instead.
                // Either way the selected id, null included, is posted afterwards.
                if (selectedId == null || selectedId != 2131364460) {
                    viewModel.customReasonSelected.onNext(false)
                    emitSignal(viewModel.presetReasonEvent)
                } else {
                    viewModel.customReasonSelected.onNext(true)
                    emitSignal(viewModel.customReasonEvent)
                }
                viewModel.selectedReasonId.postValue(selectedId)
                return UnitValue.INSTANCE
            }
            8 -> {
                (value as BelteFenDialogFragmentArgs)
                    .toBundle()
                    .let {
                        // Builds the dialog from the args bundle, then shows it through the
                        // fragment manager that hideOnPipModeFragmentManager returns for the live
                        // fragment.
                        BelteFenDialogFragment()
                            .apply {
                                arguments = it
                            }
                    }.u(hideOnPipModeFragmentManager(target as LiveFragment), null)
                return UnitValue.INSTANCE
            }
            9 -> {
                emitSignal((target as GalnoToViewModel).streamWarningEvent)
                return UnitValue.INSTANCE
            }
            10 -> {
                (target as ReviewDetailViewModel).navigator.openContent(value as ContentKeyWithCover)
                return UnitValue.INSTANCE
            }
            11 -> {
                val entry = value as ReviewEntry
                val viewModel = target as ReviewHistoryViewModel
                // Posts a navigation event that pairs the entry's review sequence with the view
                // model's own profile id, not one taken from the entry.
                viewModel.navigationEvent.postValue(OpenReviewDetail(entry.reviewSeq, viewModel.profileId))
                return UnitValue.INSTANCE
            }
            12 -> {
                val filter = value as Filter
                val viewModel = target as FilterControlViewModel
                // Picks a stream by filter subtype. Smooth and brightness filters map their level
                // streams through converters, LutNoFilter emits a single 0, and LutFilter maps the
                // intensity stream. Any other subtype throws UnreachableBranchException.
                return if (filter is Filter.SmoothFilter) {
                    viewModel.smoothLevel.map(ConverterAdapter(27, LevelConverter(13)))
                } else if (filter is Filter.BrightnessFilter) {
                    viewModel.brightnessLevel.map(BrightnessAdapter(26, BrightnessConverter(13)))
                } else if (filter is Filter.LutNoFilter) {
                    Observable.just(0)
                } else {
                    if (filter !is Filter.LutFilter) {
                        throw UnreachableBranchException(0)
                    }
                    viewModel.lutIntensity.map(TransformAdapter(24, IntensityConverter(15)))
                }
            }
            13 -> {
                val args = value as WebFragmentArgs
                // The destination is always a cart page with a search referrer holding null,
                // whatever the args contain.
                val cart = WebDestinationType.Cart(Referrer.Search(null))
                val navController = NavControllerFinder.find(target as SearchNavDestFragment)
                navigateSafely(navController, ActionToGripWebFragment(args, cart), null)
                return UnitValue.INSTANCE
            }
            // Reports the bottom view as hidden by pushing false to the relay; the invoke argument
            // is ignored.
            14 -> {
                (target as SearchHomeViewModel.SearchHomeActions).onBottomViewVisibilityChanged.accept(false)
                return UnitValue.INSTANCE
            }
            15 -> {
                // Expects a pair whose first element is a non-null Long of milliseconds; the !!
                // throws if it is null.
                val remainingMillis = ((value as Pair2<*, *>).first as Long?)!!
                val viewModel = target as RenteNixViewModel
                val unit = TimeUnit.MILLISECONDS
                // Splits the time in three steps: whole hours, then minutes of the remainder, then
                // seconds of what is left. 3,725,000 ms gives 1 hour, then 125,000 ms gives 2
                // minutes, then 5,000 ms gives 5 seconds.
                val hours = unit.toHours(remainingMillis)
                val hoursUnit = TimeUnit.HOURS
                val minutes = unit.toMinutes(remainingMillis - hoursUnit.toMillis(hours))
                val seconds = unit.toSeconds(
                    remainingMillis - hoursUnit.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes),
                )
                // Zero hours selects the two-field pattern, so 125,000 ms shows minutes 02 and
                // seconds 05. Otherwise the three-field pattern adds hours. Every field is
                // zero-padded to two digits, and the resource string is appended after the time.
                val message = TextUtil.concat(
                    if (hours == 0L) {
                        FormatUtils.format(arrayOf<Any?>(minutes, seconds), 2, "%02d\ubd84 %02d\ucd08", "format(...)")
                    } else {
                        FormatUtils.format(
                            arrayOf<Any?>(hours, minutes, seconds),
                            3,
                            "%02d\uc2dc %02d\ubd84 %02d\ucd08",
                            "format(...)",
                        )
                    },
                    viewModel.appResources().getString(2132017679),
                )
                viewModel.toastEmitter.showMessage(message)
                // After the toast, the raw millisecond value is handed to onRemainingTimeChanged
                // with null as its first argument.
                viewModel.onRemainingTimeChanged(null, remainingMillis)
                return UnitValue.INSTANCE
            }
            16 -> {
                val productCount = (target as AppSettings).productCount
                val count = (value as SaleableProductCountResponse).count
                // Publishes the response's count on the settings' count subject so its subscribers
                // see the new product count.
                productCount.countSubject.onNext(count)
                return UnitValue.INSTANCE
            }
            // orNull unwraps the Optional, so an empty Optional passes null to fetch. The fetch
            // result is returned to the caller.
            17 -> return (target as LiveRepositoryImpl).liveFirestoreDataSourceProvider.fetch(
                orNull(value as Optional<*>) as String?,
            )
            18 -> {
                val form = value as ProfileEditForm
                val text = form.annotatedString.text
                // Reject the edit when it contains anything other than letters, digits, '_' or ' '
                for (ch in text) {
                    // Any character other than a letter, digit, underscore or space returns null
                    // at once, so "ab-c" yields null whatever its length. An empty text passes
                    // this loop.
                    if (!Character.isLetterOrDigit(ch) && ch != '_' && ch != ' ') {
                        return null
                    }
                }
                val annotatedString = form.annotatedString
                val length = annotatedString.text.length
                val maxLength = (target as EditInput).maxLength
                // Text within maxLength returns the same form unchanged, for example 8 characters
                // against a maxLength of 10. Longer text returns a new form from withText, built
                // from B_2.d0 applied to maxLength and the text.
                return if (length <= maxLength) {
                    form
                } else {
                    ProfileEditForm.withText(form, B_2.d0(maxLength, annotatedString.text))
                }
            }
            19 -> {
                val viewModel = target as UnfollowDialogViewModel
                // Returns the use case's unfollow result for the view model's targetId, with a
                // ViewModelHandler attached to run on completion.
                return viewModel.unfollowUserUseCase
                    .execute(UnfollowUserUseCase.Params(viewModel.targetId))
                    .doOnComplete(ViewModelHandler(viewModel, 1))
            }
            20 -> {
                val navController = NavControllerFinder.find(target as MainTabNavDestFragment)
                // The value must be a non-null Long, which becomes the argument of the tag
                // navigation action; a null throws at the !!.
                navController.navigate(ContentTagNavAction((value as Long?)!!))
                return UnitValue.INSTANCE
            }
            21 -> {
                val game = ((value as Pair2<*, *>).second as Game?)!!
                val observer = target as GameViewModel.DrawObserver
                // Only completed or canceled draw states disable the button and set the message
                // resource; other states leave both untouched. The pair's second element must be a
                // non-null Game.
                if (game.state is Game.Draw.Status.Completed || game.state is Game.Draw.Status.Canceled) {
                    observer.buttonEnabled.accept(false)
                    observer.messageRes.accept(2132018010)
                }
                return UnitValue.INSTANCE
            }
            22 -> {
                val fragment = target as Fragment
                // Launches the notification-settings coroutine in the fragment's lifecycleScope,
                // so it is cancelled when that lifecycle is destroyed.
                CoroutineLauncher.launch(
                    fragment.lifecycleScope,
                    null,
                    null,
                    NotificationSettings.NotificationSettingsCoroutine(fragment, null),
                )
                return UnitValue.INSTANCE
            }
            23 -> {
                val error = value as Throwable?
                val logger = Timber
                // Logs the throwable under this tag before mapping it to a user-facing message.
                // The mapping step requires a non-null error.
                logger.tag("ContentActionViewModel")
                logger.e(error)
                val viewModel = target as ReviewActionViewModel
                viewModel.errorMessageEmitter.showError(viewModel.errorMessageMapper.map(error!!))
                return UnitValue.INSTANCE
            }
            24 -> {
                // Shows the share dialog built from the args directly on the fragment manager held
                // in target.
                ShareDialogFragment.Factory.newInstance(value as ShareDialogFragmentArgs).u(target as FragmentManager, null)
                return UnitValue.INSTANCE
            }
            25 -> {
                // Builds the same dialog as case 24, but takes the manager from
                // hideOnUserStayPauseFragmentManager for the product list dialog.
                ShareDialogFragment.Factory.newInstance(value as ShareDialogFragmentArgs)
                    .u(hideOnUserStayPauseFragmentManager(target as FeedProductListAndCartDialogFragment), null)
                return UnitValue.INSTANCE
            }
            26 -> {
                val pair = value as Pair2<*, *>
                val template = pair.first as DefaultTemplate
                val referrer = pair.second as Referrer
                val viewModel = target as ContentPlayProductsViewModel
                // The pair's first element is the template and its second the referrer. The share
                // result gets a doOnEvent callback bound to the view model, then is wrapped in
                // CombinedSubscription with Schedulers.DEFAULT and returned.
                val share = viewModel.shareUseCase.share(template, referrer)
                val handled = share.doOnEvent(FunctionCallbackAdapter(19, TargetCallback(viewModel, 26)))
                return CombinedSubscription(handled, Schedulers.DEFAULT)
            }
            27 -> {
                val isWinner = (value as Pair2<*, *>).second as Boolean
                val viewModel = target as HandsUpViewModel
                // The celebration signal fires only when the pair's second element is true, and
                // always before the result signal, which fires in both cases.
                if (isWinner) {
                    emitSignal(viewModel.celebrationEvent)
                }
                emitSignal(viewModel.resultEvent)
                return UnitValue.INSTANCE
            }
            28 -> {
                val count = value as Int
                // Caps the count at 50. A count of 60 shows a toast formatted with "50" and
                // returns 50, 30 returns 30, and exactly 50 returns 50 with no toast.
                var result = 50
                if (count > 50) {
                    val viewModel = target as EditGameInfoDialogViewModel
                    val emitter = viewModel.toastEmitter
                    val string = viewModel.appResources().getString(2132017997, "50")
                    emitter.showMessage(string)
                } else {
                    result = count
                }
                return result
            }
            else -> {
                // Every caseId other than 0 through 28 lands here, negative ones included. The
                // value is ignored, and r is called on the nav controller found for the contents
                // fragment.
                NavControllerFinder.find(target as ContentsNavDestFragment).r()
                return UnitValue.INSTANCE
            }
        }
    }
}
