/*
 * Packs eleven numbered zero-argument actions and one fallback into a single Function0, choosing
 * the action by the integer passed as arity and casting target to the type that action needs. Some
 * branches build and return an object, such as a keyboard detector, a binding delegate, dialog
 * callbacks, a product dialog holder or a keyword settings view model. The other branches run a
 * side effect and return Unit. If target's runtime type does not match the chosen branch, the cast
 * throws ClassCastException. Any arity outside 0 to 10 falls through to the else branch, which
 * treats target as a ViewModelHolder.
 */
package answer.input.nav

import androidx.fragment.app.setFragmentResult
import app.common2.dismissAllowingStateLossSafely
import app.common2.findAncestorFragment
import app.common2.removeOnPauseFragmentManager
import app.listener.DialogCallbacks
import app.productdialog.ProductDialogHolder
import app.profile.callbacks.ProfileScreenDependencies
import app.profile.event.NavDestination
import app.shorts.ShortsCurationConfig
import app.state.MutableValue
import booster.send.ViewBindingDelegate
import zenmetix.WebDialogShower
import co.dalleno.booster.ui.send.view.SendBoosterDialogFragment
import co.dalleno.shorts.ui.listplay.tag.view.fragment.TagShortsListPlayFragment
import live.grip.presentation.main.browser.view.fragment.GripLiveMainBrowserFragment
import live.grip.presentation.streamer.network.view.GripLiveUnstableNetworkDialogFragment
import show.grip.presentation.comment.CommentListFragment
import show.grip.presentation.comment.content.ContentCommentListFragment
import show.grip.presentation.inputtext.inputanswer.AnswerInputDialogFragment
import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordFactory
import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordNavDestFragment
import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordViewModel
import timemachine.actions.ViewModelHolder
import ui.widget.KeyboardDetector

/**
 * Both fields are read-only, so an instance runs the same branch on every invoke call.
 */
class ActionFunctionAdapter(
    val target: Any,
    val arity: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (arity) {
            // requireView throws IllegalStateException if the fragment's view has not been created
            // yet or has already been destroyed, so this branch only works while the view exists.
            0 -> KeyboardDetector((target as AnswerInputDialogFragment).requireView())

            1 -> {
                val fragment = target as SendBoosterDialogFragment
                // The binding is passed as a property reference, so the delegate can read the
                // current binding later. The velroToState value, by contrast, is read once, at the
                // moment of this call.
                ViewBindingDelegate(
                    fragment::binding,
                    fragment.velroToState.value,
                )
            }

            2 -> {
                (target as ShortsCurationConfig).onMoreClicked.invoke()
                // Unit is returned explicitly so that side-effect branches give the when
                // expression Unit, not whatever onMoreClicked returns.
                Unit
            }
            3 -> {
                val fragment = target as GripLiveUnstableNetworkDialogFragment
                // All three arguments are function references bound to this fragment instance, so
                // the callbacks always act on the fragment captured here.
                DialogCallbacks(
                    fragment::binding,
                    fragment::setFragmentResult,
                    fragment::dismissAllowingStateLossSafely,
                )
            }

            // parentFragmentManager throws IllegalStateException if the browser fragment is not
            // attached when this runs.
            4 -> WebDialogShower((target as GripLiveMainBrowserFragment).parentFragmentManager)
            5 -> {
                (target as ProfileScreenDependencies).let {
                    // Navigation is posted before the page view is tracked, and both use the fixed
                    // page type and page name on every call.
                    it.profileNavigatorViewModel.navigationEvents.post(NavDestination.WriteReview)
                    it.profileViewModel.trackPageView(
                        pageType = "service_quality_info",
                        pageName = "go_to_review",
                    )
                }
                Unit
            }

            6 -> {
                (target as Function1<Boolean, Unit>).invoke(false)
                Unit
            }
            7 -> {
                // The view model is built by hand. Six dependencies come from the factory's
                // providers and two from the fragment's holders, and each one goes through
                // checkNotNull with its position among the constructor arguments below, numbered 1
                // through 8 in order.
                val fragment = target as NotificationSettingsKeywordNavDestFragment
                val factory = fragment.viewModelFactory
                val toastViewModel = fragment.toastViewModel.value
                val navigatorViewModel = fragment.navigatorViewModel.value
                val application = factory.applicationProvider.get()
                NotificationSettingsKeywordFactory.checkNotNull(1, application)
                val keywordListUseCase = factory.keywordListUseCaseProvider.get()
                NotificationSettingsKeywordFactory.checkNotNull(2, keywordListUseCase)
                val keywordUseCase = factory.keywordUseCaseProvider.get()
                NotificationSettingsKeywordFactory.checkNotNull(3, keywordUseCase)
                val getKeywords = factory.getKeywordsProvider.get()
                NotificationSettingsKeywordFactory.checkNotNull(4, getKeywords)
                val getKeyword = factory.getKeywordProvider.get()
                NotificationSettingsKeywordFactory.checkNotNull(5, getKeyword)
                val throwableMessageMapper = factory.throwableMessageMapperProvider.get()
                NotificationSettingsKeywordFactory.checkNotNull(6, throwableMessageMapper)
                NotificationSettingsKeywordFactory.checkNotNull(7, toastViewModel)
                NotificationSettingsKeywordFactory.checkNotNull(8, navigatorViewModel)
                NotificationSettingsKeywordViewModel(
                    application,
                    keywordListUseCase,
                    keywordUseCase,
                    getKeywords,
                    getKeyword,
                    throwableMessageMapper,
                    toastViewModel,
                    navigatorViewModel,
                )
            }

            8 -> {
                (target as MutableValue<Boolean>).value = true
                Unit
            }
            9 -> {
                val fragment = target as TagShortsListPlayFragment
                val creator = fragment.shortsProductDialogCreator
                // The dialog holder pairs the fragment's product dialog creator with the manager
                // returned by removeOnPauseFragmentManager.
                val manager = fragment.removeOnPauseFragmentManager()
                ProductDialogHolder(creator, manager)
            }

            // This searches the fragment's ancestors for one implementing ReportCallback. If none
            // is found, the branch throws IllegalArgumentException rather than returning null.
            10 ->
                (target as ContentCommentListFragment).findAncestorFragment(CommentListFragment.ReportCallback::class.java)
                    ?: throw IllegalArgumentException("Required value was null.")
            else -> {
                (target as ViewModelHolder).viewModel.trackView("bottom", "pause")
                // Every arity not matched above, including negative values, lands here and logs a
                // view with "bottom" and "pause".
                Unit
            }
        }
}
