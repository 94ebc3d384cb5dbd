/*
 * Wraps four actions as a function with no arguments. activeTestCase is fixed at construction and
 * picks the branch for every invoke, and instance and args are cast to that branch's types. The
 * branches send a portfolio-edit navigation event, set a Compose flag and report it, run the block
 * flow for a live user profile, or pass a LifecycleEventObserver to an androidx.lifecycle.s_2
 * through its c method.
 */
package app.lazy.factory

import androidx.lifecycle.LifecycleEventObserver
import blocking.BlockRequest
import callbacks.BlockCallback
import app.dispatch8.DispatchAdapter
import app.functional3.FunctionAdapter
import liveuseractions.BlockResultHandler
import liveusers.RefreshAction
import app.web.nav.ValueMapper
import navigation.ProfileNavigatorEvent
import profile.live.ProfileLiveContentItem
import show.grip.domain.model.BlockType
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel
import androidx.compose.runtime.MutableState

class MultiBranchFunction(val activeTestCase: Int, val instance: Any?, val args: Any?) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (activeTestCase) {
            0 -> {
                val profileViewModel = (instance as ProfileContentActions).profileViewModel
                val content = args as ProfileLiveContentItem
                // The whole ProfileLiveContentItem goes into NavigateToProducerModifyPortfolio,
                // not just its id.
                profileViewModel.navigationEvents.send(ProfileNavigatorEvent.NavigateToProducerModifyPortfolio(content))
                Unit.a
            }

            // The state is set to true before the Fz.l_2 callback gets true, so anything that
            // reads the state from inside that callback already sees the new value.
            1 -> {
                (args as MutableState<Boolean>).value = true
                (instance as Fz.l_2<Boolean, Any?>).invoke(true)
                Unit.a
            }
            2 -> {
                val viewModel = (instance as LiveUserProfileFragment).viewModel.value as LiveUserProfileViewModel
                val blockType = args as BlockType
                // Maps the loaded list, runs the block request on it and refreshes when done
                val loaded = viewModel.repository.fetchBlockList()
                val mapped = Zy.s_2(loaded, FunctionAdapter(27, ValueMapper(19)))
                val completable: Jy.b_2 = Zy.n_2(mapped, BlockCallback(23, BlockRequest(1, viewModel, blockType)))
                // RefreshAction and the DispatchAdapter around BlockResultHandler both hold this
                // view model. Both are passed to Ty.i_2, and the observer it returns is attached
                // to the chain and then added to disposables.
                val onComplete = RefreshAction(viewModel, 0)
                val onError = DispatchAdapter(27, BlockResultHandler(viewModel))
                val observer = Ty.i_2(onError, onComplete)
                completable.a(observer)
                jz.a_2.a(observer, viewModel.disposables)
                Unit.a
            }
            else -> {
                (instance as androidx.lifecycle.s_2).c(args as LifecycleEventObserver)
                Unit.a
            }
        }
    }
}
