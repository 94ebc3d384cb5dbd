/*
 * Dispatches a two-argument call on kind to one of four actions, and the required type of the
 * target depends on the kind. Kind 0 builds and shows a selector dialog for one short in a list.
 * Kinds 1 and 3 create a view model through the target fragment's factory, and kind 2 posts a
 * more-action result to a review view model. Inputs are untyped and cast inside each branch, so a
 * mismatched target or argument fails with a ClassCastException.
 */
package app.viewmodel.factory2

import androidx.lifecycle.LifecycleHandle
import androidx.navigation.NavArgsLazy
import app.adapter.DialogFactory
import app.presentation.reservation.ReservationTask
import app.shorts.list.MyShortsListItem
import app.shorts.calvira.CalviRaListItemShareData
import app.layout.model.ReviewMoreAction
import app.main.navigation.ContentActionViewModel
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import discover.corecontent.chat.DiscoverItemCoreLiveItemFragmentArgs
import search.actions.SearchGarviLio
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewUserEntry
import show.grip.presentation.main.discover.corecontent.experiment.item.DiscoverItemCoreLiveItemFragment
import show.grip.presentation.main.discover.corecontent.experiment.item.PlayNavigationViewModel
import show.grip.presentation.search.result.content.SearchContentFragment
import show.grip.presentation.search.result.content.SearchContentNavigatorViewModel
import show.grip.presentation.search.result.review.SearchReviewViewModel
import ui.shorts.actions.ActionRunnable
import ui.shorts.actions.ShortsDeleteAction
import ui.shorts.actions.ShortsNavigator
import ui.shorts.actions.ShortsToggleAction

/**
 * Kinds 0 to 2 are matched exactly, and any other value, not only 3, falls to the
 * DiscoverItemCoreLiveItemFragment branch.
 */
class MultiFragmentLambda(val target: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val item = p1 as MyShortsListItem
            val position = p2 as Int
            val fragment = target as CalviRaListFragment
            val lf = fragment.layoutManagerLazy.value as ShortsNavigator
            // The published flag is read once, so the toggle label and the ShortsToggleAction see
            // the same state: true picks the first string and false the second.
            val previousPublished = item.published
            val selectorDialogFragment = DialogFactory.create(SelectorDialogFragment.Companion)
            val context = lf.context
            // Options appear in the dialog in the order they are added here, with the reservation
            // option last.
            selectorDialogFragment.addOption(context.getString(2132019321), ShortsDeleteAction(0, lf, item.shortsId))
            // The share payload is built from six fields of the item, in the order the constructor
            // takes them.
            val shareData = CalviRaListItemShareData(
                item.shortsId, item.coverUrl, item.title,
                item.profileUrl, item.userName, item.viewCount,
            )
            selectorDialogFragment.addOptionRes(context, 2132019262, ActionRunnable(0, lf, shareData))
            val publishLabel = if (previousPublished) {
                context.getString(2132017744)
            } else {
                context.getString(2132017738)
            }
            // The toggle and reservation labels are wrapped by createRedSpan, while the share
            // option is added by resource id without a span.
            selectorDialogFragment.addOption(ShortsNavigator.createRedSpan(publishLabel), ShortsToggleAction(previousPublished, lf, item.shortsId))
            selectorDialogFragment.addOption(ShortsNavigator.createRedSpan(context.getString(2132017795)), ReservationTask(1, lf, item.shortsId))
            selectorDialogFragment.showSelector(lf.fragmentManager, null)
            // Logging runs after the dialog is shown; p2 must be a non-null Int for the position.
            fragment.viewModel.logMoreButtonClick(position, item.shortsId)
            Unit
        }

        1 -> {
            // p2 is not used in this branch; only the lifecycle handle goes to the factory.
            val handle = p1 as LifecycleHandle
            val fragment = target as SearchContentFragment
            // The query comes from the navigation arguments and is parsed when args.value is read
            // in the call below.
            val args = NavArgsLazy(SearchGarviLio::class, SearchContentFragment.ArgumentsProvider(fragment))
            fragment.searchContentViewModelFactory.create(
                fragment.contentActionViewModel.value as ContentActionViewModel,
                fragment.commonBrabeLiaViewModel.value as CommonBrabeLiaViewModel,
                fragment.navigatorViewModel.value as SearchContentNavigatorViewModel,
                handle,
                args.value.query,
            )
        }

        2 -> {
            val entry = p1 as ReviewEntry
            // The user entry may be null, and then an empty string is posted as the user id
            // alongside the review sequence.
            val userEntry = p2 as ReviewUserEntry?
            (target as SearchReviewViewModel).results.postValue(
                ReviewMoreAction(
                    entry.reviewSeq, userEntry?.userId ?: "",
                ),
            )
            Unit
        }

        else -> {
            // As in kind 1, p2 is not used. The handle is passed first, followed by position,
            // content id and content type from the arguments.
            val handle = p1 as LifecycleHandle
            val fragment = target as DiscoverItemCoreLiveItemFragment
            // args.value is read three times below, and NavArgsLazy keeps the parsed arguments
            // after the first read.
            val args = NavArgsLazy(
                DiscoverItemCoreLiveItemFragmentArgs::class,
                DiscoverItemCoreLiveItemFragment.ArgumentsProvider(fragment),
            )
            fragment.viewModelFactory.create(
                handle,
                args.value.position,
                args.value.contentId,
                args.value.contentType,
                fragment.playNavViewModel.value as PlayNavigationViewModel,
                fragment.toastViewModel.value as CommonBrabeLiaViewModel,
            )
        }
    }
}
