/*
 * Adapts bound member references to one Function1 whose invoke switches on variant: 0 crops an
 * image, 1 opens an animated web destination, 2 renders product selection state, 3 embeds a
 * profile, 4 and 7 handle errors, 5 opens a confirm dialog and 6 pushes a feed value. Each
 * constructor hands FunctionReferenceImpl arity 1, the receiver and the owner, name and JVM
 * signature of the referenced member, then stores variant. If the receiver or argument type does
 * not match the variant, invoke throws ClassCastException.
 */
package app.zalvofen

import android.net.Uri
import androidx.core.os.bundleOf
import app.common2.DensityUtils
import app.common2.changeLoadingVisibility
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.safeNavigateDirections
import app.crop.ContextHolder
import app.provider.SetDisplayedFeed
import dialog.commonConfirmDialog
import app.main.navigation.ActionToGripWebFragmentWithNewAnimation
import timber.log.Timber as Logger
import live.grip.presentation.streamer.product.view.fragment.ProductSelectBinder
import app.rx.ValueSubject
import app.ui.callbacks.MultiActionFunction
import app.uistate.ViewModelState
import app.rx.adapter.WebFragmentNavArgs
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.R
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.myhistory.productlist.HistoryOfProductListFragment
import show.grip.presentation.userpage.UserPageNavDestFragment

class NavigationRefAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    @JvmField
    val variant: Int

    /**
     * Binds a ProductSelectBinder for variant 2, whose invoke renders a ViewModelState.
     */
    constructor(binder: ProductSelectBinder) : super(
        1,
        binder,
        ProductSelectBinder::class.java,
        "onChanged",
        "onChanged(Llive/grip/presentation/streamer/product/model/GripLiveSelectProductUiState;)V",
        0,
    ) {
        variant = 2
    }

    /**
     * Serves variants 1, 3, 5, 6 and 7; any other value, including 0, is described as the
     * cropImage member of ZalvoFenDialogFragment.
     */
    constructor(receiver: Any?, variant: Int) : super(
        1,
        receiver,
        when (variant) {
            1 -> MainNavFragment::class.java
            3 -> UserPageNavDestFragment::class.java
            5 -> HistoryOfProductListFragment::class.java
            6 -> ValueSubject::class.java
            7 -> UserContentsViewModel::class.java
            else -> ZalvoFenDialogFragment::class.java
        },
        when (variant) {
            1 -> "navigateToGripWebFragmentWithNewAnimation"
            3 -> "initProfileFragment"
            5 -> "showMyHistoryRemoveConfirmDialog"
            6 -> "onNext"
            7 -> "handleError"
            else -> "cropImage"
        },
        when (variant) {
            1 -> "navigateToGripWebFragmentWithNewAnimation(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            3 -> "initProfileFragment(Ljava/lang/String;)V"
            5 -> "showMyHistoryRemoveConfirmDialog(Ljava/lang/String;)V"
            6 -> "onNext(Ljava/lang/Object;)V"
            7 -> "handleError(Ljava/lang/Throwable;)V"
            else -> "cropImage(Landroid/net/Uri;)Lio/reactivex/Maybe;"
        },
        0,
    ) {
        this.variant = variant
    }

    /**
     * Binds a HistoryOfContentListViewModel for variant 4, which forwards thrown errors to its
     * handleError.
     */
    constructor(viewModel: HistoryOfContentListViewModel) : super(
        1,
        viewModel,
        HistoryOfContentListViewModel::class.java,
        "handleError",
        "handleError(Ljava/lang/Throwable;)V",
        0,
    ) {
        variant = 4
    }

    override fun invoke(p1: Any?): Any? = when (variant) {
        // Returns the lazily created helper's crop result for the Uri; 1536 / 1024 is 1.5, the
        // same ratio as the 1f and 1.5f pair that follows.
        0 -> ((receiver as ZalvoFenDialogFragment).lazyHelper.value as ContextHolder).crop(
            p1 as Uri,
            1024,
            1536,
            1f,
            1.5f,
            true,
        )

        1 -> {
            val e = p1 as WebFragmentNavArgs

            // Navigates with the main nav fragment's controller to the animated web action built
            // from the incoming args, passing null as the last argument.
            safeNavigateDirections(
                (receiver as MainNavFragment).navController(),
                ActionToGripWebFragmentWithNewAnimation(
                    webFragmentArgs = e.webFragmentArgs,
                    webDestType = e.webDestType,
                ),
                null,
            )
            Unit
        }

        2 -> {
            val p = p1 as ViewModelState
            val r = receiver as ProductSelectBinder

            // The progress bar follows isLoading for every state, not only for messages.
            val isLoading = p.isLoading()
            val binding = r.binding()

            binding.contentLoadingProgressBar.changeLoadingVisibility(isLoading)

            if (p is ViewModelState.Message) {
                // the message is cleared once read so it is shown only once
                val message = p.message
                if (message != null) p.message = null

                if (message != null) r.binding().webView.showMessage(message)

                // The view event is handed to the receiver before the router exits.
                if (p.isForceExitForThisScreen) {
                    r.viewEventReceiver.receive(p.viewEvent)
                    r.navigator.router.exit()
                }
            }
            Unit
        }

        3 -> {
            val e = p1 as String
            val r = receiver as UserPageNavDestFragment

            // The child profile gets the title bar height in pixels: the status bar height plus
            // the pixel value of 56 dp.
            val titleBarHeight = DensityUtils.statusBarHeight(r.requireContext().resources) +
                    DensityUtils.dpToPx(56)

            val profileFragment = ProfileFragment().apply {
                arguments = bundleOf(
                    "userId" to e,
                    "titleBarHeight" to titleBarHeight,
                )
            }

            // replace drops whatever fragment is in pageContainer; commitAllowingStateLoss lets
            // the commit run even after state was saved, and the change can then be lost on
            // restore.
            r.childFragmentManager.beginTransaction().apply {
                replace(R.id.pageContainer, profileFragment, null)
                commitAllowingStateLoss()
            }
            Unit
        }

        4 -> {
            HistoryOfContentListViewModel.handleError(
                receiver as HistoryOfContentListViewModel,
                p1 as Throwable
            )
            Unit
        }

        5 -> {
            val p = p1 as String
            val r = receiver as HistoryOfProductListFragment

            // Opens a confirm dialog on the manager from hideOnUserStayPauseFragmentManager, with
            // a MultiActionFunction of variant 6, this fragment and the string as its action.
            commonConfirmDialog(
                r.hideOnUserStayPauseFragmentManager(),
                null,
                MultiActionFunction(6, r, p),
            )
            Unit
        }

        // Pushes the feed value into the subject; the argument must be a SetDisplayedFeed.
        6 -> {
            (receiver as ValueSubject<SetDisplayedFeed>).onNext(p1 as SetDisplayedFeed)
            Unit
        }

        else -> {
            val error = p1 as Throwable
            val r = receiver as UserContentsViewModel

            // Timber's tag applies only to the next log call, so the error is logged under
            // UserContentsFlowable before the converted message is shown.
            Logger.Forest.also {
                it.tag("UserContentsFlowable")
                it.e(error)
            }

            val message = r.errorMessageConverter.getErrorMessage(error)

            r.commonBrabeLia.show(message)
            Unit
        }
    }
}
