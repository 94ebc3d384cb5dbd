/*
 * Builds an object from two arguments, with kind choosing how it is built and how the owner is
 * cast. The billing case makes launch arguments from a transaction id and user id, the same shape
 * startPurchase builds. The view-model cases take a lifecycle handle and pull their factories and
 * shared view models from the owning fragment.
 */
package app.booster2

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.priority.InAppBillingLaunchArgs
import app.priority.InAppBillingProduct
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment
import show.grip.presentation.search.searchcontentsplay.SearchContentsPlayNavDestFragment
import show.grip.presentation.search.searchcontentsplay.SearchContentsPlayNavDestFragmentArgs

// kind 0: billing launch args, 1: search contents play view model, else: live streaming view model
class ViewModelInitializer(private val owner: Any, private val kind: Int) : (Any, Any) -> Any {

    /**
     * The owner and both arguments are cast without checks, so a kind that does not match the
     * caller's actual types throws ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val transactionId = p1 as String
                val userId = p2 as String
                return InAppBillingLaunchArgs(owner as InAppBillingProduct, transactionId, userId)
            }

            1 -> {
                val handle = p1 as LifecycleHandle
                val savedStateHandle = p2 as SavedStateHandle
                val fragment = owner as SearchContentsPlayNavDestFragment
                // Reads the navigation arguments from the fragment through its ArgumentsProvider;
                // NavArgsLazy parses them on the first access to value and reuses them for the
                // later reads.
                val navArgs = NavArgsLazy(
                    SearchContentsPlayNavDestFragmentArgs::class,
                    SearchContentsPlayNavDestFragment.ArgumentsProvider(fragment)
                )

                val query = navArgs.value.args.query
                val initialContent = navArgs.value.args.initialContent
                val referrer = navArgs.value.args.referrer

                // The paging use case is created for the query taken from the nav args; the
                // literal arguments after initialContent are the same for every view model built
                // here.
                return fragment.contentsPlayViewModelFactory.create(
                    fragment.searchContentsPlayPagingUseCaseFactory.create(query),
                    fragment.toastViewModel,
                    handle,
                    savedStateHandle,
                    initialContent,
                    0,
                    null,
                    null,
                    false,
                    true,
                    referrer,
                )
            }

            else -> {
                // Only the lifecycle handle is used in this case; the second argument is ignored.
                val handle = p1 as LifecycleHandle
                val fragment = owner as GripLiveStreamingFragment

                return fragment.viewModelFactory.create(
                    fragment.gameAndChatInputSharedViewModel,
                    fragment.filterControlSharedViewModel,
                    handle.c(),
                )
            }
        }
    }
}
