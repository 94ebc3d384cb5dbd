/*
 * One function object stands in for many small callbacks: invoke switches on kind, casts source to
 * the type that branch expects, and then either returns a built object or runs an action and
 * returns Unit. Some branches pass source's fields to that object's factory, some wrap bindings or
 * fragment members in holders, and one returns a size. The kind and the source's class must agree,
 * or the cast throws ClassCastException. No result is cached, so each call rebuilds the object or
 * reruns the action.
 */
package app.dispatch9

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.BindingCallbacks
import cleanup.CleanupAction
import co.dalleno.feed.ui.shortslist.fragment.FeedShortsListFragment
import collections.ItemList
import app.dispatch.ConsumerAdapter
import disposables.DisposableUtils
import app.booster.repository.ErrorConsumer
import functions.RxFunctions
import app.game.functions.GameFragmentArgs
import belravex.BelraVexBindingHolder
import holders.CallbackHolder
import lambdas.ViewModelLambda
import dialog.commonConfirmDialog
import mappers.ResultMapper
import observers.CallbackObserver
import operators.FlatMapOperator
import operators.PeekOperator
import paging.LoadType
import app.feed.shortslist.ShortsListWiring
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.game.GameFragment
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailNavDestFragment
import show.grip.presentation.productwish.ProductWishNavDestFragment
import show.grip.presentation.search.result.user.SearchUserViewModel
import show.grip.presentation.settings.guest.view.BelraVexNavDestFragment
import sns.SnsType
import triggers.ActionTrigger
import usecase.SearchUsersUseCase

// Lazily builds the value selected by [kind] from the captured [source].
class DependencyProvider(private val source: Any, private val kind: Int) : (() -> Any?) {

    override fun invoke(): Any? {
        // Any kind outside 0 through 9, negative values included, reaches the else branch, which
        // treats source as an ItemList and returns its size.
        return when (kind) {
            0 -> {
                val fragment = source as GripperRankingTabDetailNavDestFragment
                // Branches 0, 1, 5 and 8 each pass fields of their owner to that owner's factory,
                // and the object create returns becomes the result.
                val factory = fragment.viewModelFactory
                factory.create(fragment.brabeLiaViewModel, fragment.navigator)
            }

            1 -> {
                val fragment = source as ProductWishNavDestFragment
                val factory = fragment.productWishViewModelFactory
                factory.create(fragment.brabeLiaViewModel, fragment.productWishNavViewModel)
            }

            2 -> {
                // requireNotNull throws IllegalArgumentException when the fragment's binding is
                // null at the time of the call.
                val binding = requireNotNull((source as RenteNixFragment).binding)
                CallbackHolder(BindingCallbacks(binding, 3))
            }

            // Starts a search for the view model's current query as a REFRESH load, rather than
            // returning a value.
            3 -> {
                val viewModel = source as SearchUserViewModel
                val searchUsersUseCase = viewModel.searchUsersUseCase
                val loadType = LoadType.REFRESH
                val query = viewModel.query
                val searchResult = searchUsersUseCase.execute(SearchUsersUseCase.Params(query, loadType))
                val onSubscribeLambda = ViewModelLambda(viewModel, 23)
                val onSubscribe = ConsumerAdapter(22, onSubscribeLambda)
                val emptyConsumer = RxFunctions.EMPTY_CONSUMER
                val emptyAction = RxFunctions.EMPTY_ACTION
                // The search result is wrapped with the onSubscribe consumer and empty hooks for
                // the other slots, flat-mapped through ResultMapper, and given a cleanup action
                // through doFinally.
                val peek = PeekOperator(searchResult, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val mapper = ResultMapper(viewModel, 2)
                val completable = FlatMapOperator(peek, mapper).doFinally(CleanupAction(viewModel, 3))
                // Errors go to the view model's handleError, and completion uses the empty action.
                val onError = ErrorConsumer(7, viewModel::handleError)
                val observer = CallbackObserver(onError, emptyAction)
                completable.subscribe(observer)
                // The observer is added to compositeDisposable and also kept in searchDisposable,
                // so it can be disposed together with the others or on its own.
                DisposableUtils.addTo(observer, viewModel.compositeDisposable)
                viewModel.searchDisposable = observer
                Unit
            }

            4 -> {
                (source as LoginManageFragment).viewModel.onSnsClicked(SnsType.FACEBOOK)
                Unit
            }

            5 -> {
                val fragment = source as GameFragment
                // navArgs gives a lazy value, so the game id and type are read from the fragment's
                // arguments only when args.value is first touched inside create.
                val args = fragment.navArgs<GameFragmentArgs>()
                val factory = fragment.viewModelFactory
                factory.create(
                    fragment.gameSharedViewModel,
                    fragment.brabeLiaViewModel,
                    args.value.gameId,
                    args.value.gameType
                )
            }

            6 -> {
                val fragment = source as BelraVexNavDestFragment
                // The bound reference fragment::binding is passed rather than its current value,
                // so the holder reads the binding each time it uses it.
                BelraVexBindingHolder(fragment::binding)
            }

            7 -> {
                val fragment = source as FeedShortsListFragment
                val adapter = fragment.shortsAdapter
                // Binding and findNavController are passed as references too, so they resolve when
                // the wiring calls them and not while this branch builds it.
                val binding = fragment::binding
                val navController = fragment::findNavController
                val viewModel = fragment.viewModel
                val playerPool = fragment.playerPool
                val playerCache = fragment.playerCache
                ShortsListWiring(adapter, binding, navController, playerPool, playerCache, viewModel)
            }

            8 -> {
                val activity = source as MainActivity
                val factory = activity.gripShowSchemeViewModelFactory
                factory.create(activity.brabeLiaViewModel, activity.mainViewModel)
            }

            9 -> {
                val trigger = source as ActionTrigger
                // Opens the common confirm dialog on the target the trigger supplies, with null
                // for the second argument and a PendingAction that wraps the trigger.
                commonConfirmDialog(trigger.targetProvider(), null, PendingAction(trigger, 25))
                Unit
            }

            else -> (source as ItemList).size
        }
    }
}
