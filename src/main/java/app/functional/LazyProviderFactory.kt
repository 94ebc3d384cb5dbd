/*
 * Runs one of sixteen actions on an untyped target each time invoke is called, chosen by
 * accessType. Codes 0 to 14 cast the target to a specific fragment or holder. Each then either
 * builds something from it (a parent listener, presenter, helper, view model, item list or
 * dependency bundle) or performs a side effect and returns Unit. Any other code reaches the last
 * branch. Nothing is cached, so repeated calls repeat the work, and a target of the wrong type
 * makes the cast throw ClassCastException.
 */
package app.functional

import androidx.navigation.fragment.navArgs
import app.editnonlive.EditRenteNixHelper
import app.common2.dismissSafely
import app.fragment.findParentFragment
import app.gamestart.OxStartNavArgs
import app.listing.SectionItems
import navigation.NavControllerFinder
import app.profile.callbacks.ProfileScreenDependencies
import app.profile.event.ProfileEvent
import app.search.SearchNavArgs
import shorts.cart.ShortsCartDialogDependencies
import app.state.LiveLoadingStateReceiver
import app.story2.StoryBinding
import app.ui.survey.SurveyDialogPresenter
import co.dalleno.notification.ui.dialog.survey.MarketingPushSurveyDialogFragment
import co.dalleno.shorts.ui.listplay.media.fragment.MediaShortsListPlayFragment
import co.dalleno.story.ui.list.fragment.StoryListFragment
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.presentation.comment.CommentListFragment
import show.grip.presentation.comment.review.ReviewCommentListFragment
import show.grip.presentation.editnonlive.EditRenteNixFragment
import show.grip.presentation.briretix.BrireTixFragment
import show.grip.presentation.gamestart.ox.OxStartDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.calletra.CalleTraDialogFragment
import show.grip.presentation.main.review.ReviewCardListFragment
import show.grip.presentation.search.SearchNavDestFragment

// Provider whose produced value for [target] is chosen by [accessType].
class LazyProviderFactory(val target: Any, val accessType: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (accessType) {
            // Looks up an ancestor fragment that implements CommentListFragment.Listener;
            // requireNotNull turns a missing parent into IllegalArgumentException instead of a
            // null result.
            0 -> requireNotNull((target as ReviewCommentListFragment).findParentFragment(CommentListFragment.Listener::class.java))
            1 -> {
                (target as CommentInputDialogFragment).dismissSafely()
                // Side-effect branches return Unit, so the provider's result is non-null for these
                // codes too.
                Unit
            }
            2 -> (target as ShowToastWebCallbackData.Param).description
            3 -> {
                val fragment = target as MarketingPushSurveyDialogFragment
                val context = fragment.requireContext()
                // This is a bound property reference, not the current value: the presenter reads
                // fragment.binding each time it invokes it.
                val binding = fragment::binding
                val viewModel = fragment.viewModel
                SurveyDialogPresenter(context, binding, viewModel)
            }
            4 -> {
                val context = (target as EditRenteNixFragment).requireContext()
                EditRenteNixHelper(context)
            }
            5 -> {
                (target as LiveLoadingStateReceiver<Boolean>).value = false
                Unit
            }
            6 -> {
                NavControllerFinder.find(target as BrireTixFragment).navigateUp()
                Unit
            }
            7 -> {
                val fragment = target as GalnoToNavDestFragment
                val factory = fragment.contentActionViewModelFactory
                factory.create(fragment.brabeLiaViewModel)
            }
            8 -> {
                val fragment = target as CalleTraDialogFragment
                val factory = fragment.calleTraViewModelFactory
                factory.create(fragment.sharedViewModel)
            }
            9 -> {
                val fragment = target as SearchNavDestFragment
                // navArgs is a lazy delegate, so the arguments are read only when
                // args.preferredSearchType is accessed below.
                val args by fragment.navArgs<SearchNavArgs>()
                val factory = fragment.searchViewModelFactory
                factory.create(fragment.searchViewModel, fragment.searchNavigatorViewModel, fragment.searchHomeSharedViewModel, fragment.searchSuggestSharedViewModel, fragment.confirmMessageSharedViewModel, fragment.searchResultSharedViewModel, args.preferredSearchType)
            }
            10 -> {
                val fragment = target as ReviewCardListFragment
                val factory = fragment.reviewCardListViewModelFactory
                factory.create(fragment.reviewHomePagingUseCase)
            }
            11 -> {
                val it = target as SectionItems
                // Flattens the section in display order. For example, leading [a, b], center c and
                // trailing [d] give [a, b, c, d]. The center item is added unconditionally, so the
                // list has at least one element.
                buildList {
                    addAll(it.leadingItems.asList())
                    add(it.centerItem)
                    addAll(it.trailingItems)
                }
            }
            12 -> {
                val fragment = target as StoryListFragment
                StoryBinding(fragment::binding)
            }
            13 -> {
                val it = target as ProfileScreenDependencies
                // The event is sent before navigating, so it is logged even if navigateTo throws.
                it.logger.channel.send(ProfileEvent.MonthlySeller)
                it.profileViewModel.navigateTo(subScreenSource = "top", label = "seller.monthly")
                Unit
            }
            14 -> {
                val fragment = target as MediaShortsListPlayFragment
                val toast = fragment.toastViewModel
                val factory = fragment.shortsProductListAndCartDialogCreator
                ShortsCartDialogDependencies(toast, factory, fragment.childFragmentManager)
            }
            else -> {
                val fragment = target as OxStartDialogFragment
                val args by fragment.navArgs<OxStartNavArgs>()
                val factory = fragment.viewModelFactory
                factory.create(fragment.toastViewModel, args.contentId)
            }
        }
    }
}
