/*
 * The integer kind picks one of nine branches, and each branch casts the bound owner, and the
 * argument where it is used, to the type it expects, so a mismatch throws ClassCastException. Most
 * branches run a side effect on a view model or fragment and return Unit. Kinds 2, 4, 6 and 7
 * return the result of their last call, and kind 8 returns a list.
 */
package app.dispatch12

import Uy.g_2

import Vy.P_2
import Vy.j_2
import Vy.q0_2
import Vy.s_2

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle

import app.banner9.BottomBannerViewModel

import app.common2.hideOnUserStayPause

import app.deferred.MenuListHolder

import app.discover.following.FollowingFunctionWrapper
import app.discover.following.RxFunctionWrapper

import app.dispatch2.LambdaAdapter
import app.game.functions.PredicateMapper

import app.galnoto.viewmodel.GalnotoOverlayViewModel

import app.product.options.ProductOptionsDialogFragmentArgs

import co.dalleno.common.type.GameTalviNia
import co.dalleno.game.talvinia.ui.TalviNiaBottomDialogFragment

import app.ui.actions2.PacketDispatchAction

import handlers.BooleanInvocationHandler

import app.dispatch8.ValueMapper

import app.join.callbacks.MappingLambda

import media.UriItem

import notificationsettings.keyword.DisposeRunnable

import rxadapter.FunctionAdapter

import app.convert.disposeAndRun
import show.grip.R
import show.grip.domain.model.WebDestination
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.gamestart.EditGameInfoDialogFragment
import show.grip.presentation.main.discover.following.FollowingViewModel as DiscoverFollowingViewModel
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.myhistory.productlist.HistoryOfProductListFragment
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.web.fullscreen.WebFlowViewModel

/**
 * One instance serves one kind only, since each branch casts the owner to a different type.
 */
class DispatchFunction(val owner: Any, val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                // Kind 0 ignores the argument; it builds an action of kind 4 from the state's view
                // model and the state itself, and hands it to disposeAndRun with that view model's
                // disposable.
                val owner = owner as HistoryOfContentListViewModel.ContentListState
                val viewModel = owner.viewModel
                disposeAndRun(viewModel.disposable, PacketDispatchAction(4, viewModel, owner))
                Unit
            }
            1 -> {
                // The argument becomes the dialog's args, and the dialog goes to u with
                // owner.hideOnUserStayPause() and null.
                val args = arg as ProductOptionsDialogFragmentArgs
                val owner = owner as HistoryOfProductListFragment
                ProductOptionsDialogFragment.newInstance(args).u(owner.hideOnUserStayPause(), null)
                Unit
            }
            2 -> {
                val owner = owner as WebFlowViewModel
                // Kind 2 ignores the argument and returns whatever p gives back for Unit.
                owner.setSmsAuth.p(Unit)
            }
            3 -> {
                val destination = arg as WebDestination
                val owner = owner as ContentPlayProductsViewModel2
                // Only the URL is copied onto the owner.
                owner.lastUrl = destination.url
                Unit
            }
            4 -> {
                val owner = owner as DiscoverFollowingViewModel
                // Kind 4 ignores the argument: the loaded following source passes through P_2,
                // j_2, q0_2 and s_2 with fixed mapper kinds, and the value of w is returned.
                val mapped = P_2(owner.followingSource.load(), FunctionAdapter(1, PredicateMapper(4)))
                s_2(
                    q0_2(j_2(mapped), RxFunctionWrapper(0, MappingLambda(25))),
                    FollowingFunctionWrapper(1, ValueMapper(24))
                ).w()
            }
            5 -> {
                val talviNia = arg as GameTalviNia
                // The condition code is stored in the new fragment's arguments under
                // SELECTED_CONDITION_ID, and the sheet is then shown the same way as in kind 1.
                val id = talviNia.conditionCode

                val owner = owner as EditGameInfoDialogFragment
                val fragment = TalviNiaBottomDialogFragment()
                val bundle = Bundle()
                bundle.putInt("SELECTED_CONDITION_ID", id)
                fragment.arguments = bundle
                fragment.u(owner.hideOnUserStayPause(), null)
                Unit
            }
            6 -> {
                // When bannerIdRelay.e() returns null, g_2.a takes the place of the exclude call;
                // either way i receives DisposeRunnable(owner, 1).
                val owner = owner as BottomBannerViewModel
                (owner.bannerIdRelay
                    .e()
                    ?.let { bannerId ->
                        owner.excludeBottomBanner
                            .toCompletable(bannerId)
                    } ?: g_2.a)
                    .i(DisposeRunnable(owner, 1))
            }
            7 -> {
                // The Boolean argument is bound into the handler applied to the owner's visible
                // positions, and both helpers use kind 28.
                val shouldPlayVideo = arg as Boolean
                val owner = owner as MenuListHolder
                P_2(
                    owner.visiblePositions,
                    LambdaAdapter(
                        28,
                        BooleanInvocationHandler(
                            shouldPlayVideo,
                            28
                        )
                    )
                )
            }
            8 -> {
                val videoUris = arg as List<*>
                // An empty list becomes a one-item list holding the default cover URI; a non-empty
                // list is returned unchanged.
                if (videoUris.isEmpty()) {
                    val owner = owner as GalnotoOverlayViewModel
                    val resources: Resources = owner.context.resources
                    val uri: Uri = Uri.Builder()
                        .scheme("android.resource")
                        .authority(resources.getResourcePackageName(R.drawable.bg_loop_or_default_cover))
                        .appendPath(resources.getResourceTypeName(R.drawable.bg_loop_or_default_cover))
                        .appendPath(resources.getResourceEntryName(R.drawable.bg_loop_or_default_cover))
                        .build()
                    listOf(UriItem(uri))
                } else videoUris
            }
            else -> {
                // Any kind other than 0 to 8 lands here: the argument must be a String, and it is
                // posted to locationEvent.
                val link = arg as String
                val owner = owner as CreateReservationViewModel
                owner.locationEvent.postValue(link)
                Unit
            }
        }
    }
}
