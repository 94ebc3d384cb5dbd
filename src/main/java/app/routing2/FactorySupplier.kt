/*
 * Builds a value on demand from one captured target, with the integer kind choosing how target is
 * cast and what is built from it. Each call casts target to the type its branch expects. It then
 * returns a new holder, a view model from a factory, a lifecycle scope or a read field, or returns
 * Unit after a side effect. Both fields are fixed at construction, so each kind must be paired
 * with a target of the matching type; a mismatch only fails with ClassCastException when invoke
 * runs. SwitchLambda kind 0 uses kind 0 of this class as a dialog message provider.
 */
package app.routing2

import androidx.lifecycle.lifecycleScope
import app.model7.CardItem
import app.rentenix.NavDestinationHolder
import app.dispatch.ConsumerAdapter
import app.rxerror.ErrorConsumerAdapter
import app.shorts.holder.ShortsBindingHolder
import shorts.ui2.BrabeLiaHolder
import app.splash3.LaunchUiState
import story.feed.callbacks.StoryListBindingHolder
import app.usecase.FollowUserUseCase
import app.viewmodels.ViewModelLambda
import app.viewmodels.actions.ViewModelAction
import app.viewmodels.errors.ViewModelErrorLambda
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment
import co.dalleno.shorts.ui.listplay.base.view.fragment.ShortsListPlayFragment
import co.dalleno.shorts.ui.listplay.media.fragment.MediaShortsListPlayFragment
import co.dalleno.story.ui.list.fragment.StoryListFragment
import show.grip.domain.model.CardKey
import show.grip.presentation.editnonlive.EditRenteNixFragment
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.discover.dialog.AllLiveInformationDialogFragment
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavDestFragment
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.shared.view.GripToolTipView2

/** Supplier whose produced value is selected by [kind]. */
class FactorySupplier(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Nothing is cached: each call recomputes, so kinds 2 and 8 repeat their side effects every
     * time the supplier is invoked.
     */
    override fun invoke(): Any? {
        // Any kind outside 0 through 12, negative values included, reaches the else branch and
        // must carry a HashtagShortsListFragment.
        when (kind) {
            0 -> return (target as LaunchUiState.RequireAppUpdate).updateMessage

            1 -> {
                val fragment = target as EditRenteNixFragment
                return NavDestinationHolder(fragment)
            }

            2 -> {
                val view = target as GripToolTipView2
                // Turns the anchor's relative position into pixels within the bubble; for example,
                // an xRatio of 0.5 and a measured width of 200 give x = 100. Measured sizes are 0
                // before layout, which would yield (0, 0).
                val x = view.anchor.xRatio * view.viewBinding.bubble.measuredWidth
                val y = view.anchor.yRatio * view.viewBinding.bubble.measuredHeight
                // The pixel pair goes to anchorPositions for its subscribers, while the supplier
                // itself only returns Unit.
                view.anchorPositions.onNext(Pair(x, y))
                return Unit
            }

            // requireNotNull throws IllegalArgumentException if g() yields null; kind 4 repeats
            // this for the search fragment.
            3 -> return requireNotNull(V3.b_2.a(target as GalnoToNavDestFragment).g())

            4 -> return requireNotNull(V3.b_2.a(target as SearchNavDestFragment).g())

            5 -> return BrabeLiaHolder((target as ShortsListPlayFragment).brabeLiaViewModel)

            6 -> {
                val card = target as CardItem
                return CardKey(card.cardId(), card.viewType())
            }

            7 -> {
                val fragment = target as StoryListFragment
                // A property reference is passed instead of the current binding, so the holder
                // reads binding whenever it calls it rather than keeping one captured value.
                val binding = fragment::binding
                val viewModel = fragment.viewModel
                val visibleItemTracker = fragment.visibleItemTracker
                return StoryListBindingHolder(
                    binding,
                    viewModel,
                    fragment.impressionLogger,
                    fragment.impressionReporter,
                    visibleItemTracker,
                )
            }

            8 -> {
                val viewModel = target as FollowingUsersViewModel
                // The follow request is built from the view model's userId and referrer at the
                // moment of the call.
                val follow = viewModel.followUserUseCase.execute(
                    FollowUserUseCase.Params(viewModel.userId, viewModel.referrer, true),
                )
                val onSubscribe = ConsumerAdapter(17, ViewModelLambda(viewModel, 25))
                val emptyAction = Ry.a_2.c
                val peeked = Uy.s_2(follow, onSubscribe, Ry.a_2.d, emptyAction, emptyAction, emptyAction)
                val withFinally: Jy.b_2 = Uy.e_2(peeked, ViewModelAction(viewModel, 2))
                val observer = Ty.i_2(ErrorConsumerAdapter(20, ViewModelErrorLambda(viewModel, 2)), emptyAction)
                withFinally.a(observer)
                // The observer is added to the view model's shared disposables and also kept in
                // followDisposable, so it can be reached through either.
                jz.a_2.a(observer, viewModel.disposables)
                viewModel.followDisposable = observer
                return Unit
            }

            9 -> {
                val fragment = target as SettingsNavDestFragment
                return fragment.settingsViewModelFactory.create(
                    fragment.brabeLiaViewModel,
                    fragment.navigatorViewModel,
                )
            }

            10 -> {
                val fragment = target as MediaShortsListPlayFragment
                // As in kind 7, the binding is passed as a property reference and read lazily.
                return ShortsBindingHolder(fragment::binding)
            }

            11 -> {
                val fragment = target as AllLiveInformationDialogFragment
                // The dialog's view model is built from the fragment's title, description and
                // navigator as they are when the supplier runs.
                return fragment.viewModelFactory.create(
                    fragment.titleText,
                    fragment.descriptionText,
                    fragment.navigator,
                )
            }

            12 -> {
                val fragment = target as OptionalPersonalInfoNavDestFragment
                return fragment.viewModelFactory.create(
                    fragment.brabeLiaViewModel,
                    fragment.navigatorViewModel,
                )
            }

            else -> return (target as HashtagShortsListFragment).viewLifecycleOwner.lifecycleScope
        }
    }
}
