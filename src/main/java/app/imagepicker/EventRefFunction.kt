/*
 * Packs ten one-argument callbacks into one class, selected by the integer kind. Each constructor
 * passes the reference metadata (owner class, member name and JVM signature) to
 * FunctionReferenceImpl and fixes kind. invoke then switches on kind, casts the bound receiver and
 * the argument to the types that branch expects, and performs the action. Most branches return
 * Unit, while kinds 5 and 8 return the receiver's result. The constructors, the companion tables
 * and the invoke branches all key on the same kind numbers, so they must change together.
 */
package app.imagepicker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.common.dialogFragmentManager
import app.common2.navigateSafely
import app.ui.actions3.NavigationActions
import app.createstreaming.ViewEventReceiver
import app.data.dao.UserDao
import app.deeplink.DeepLinkParser
import app.dialog.DialogShower
import app.dormant.DormantAccountDialogFactory
import app.mobiledata.MobileDataSheetFactory
import app.network.NetworkStateDialogShower
import app.network.dialog.NetworkDialogFactory
import app.sheet.BottomSheetShower
import app.shorts.ShortsListPlayDeepLink
import app.streaming.dialog.StreamingDialogFactory
import app.rx.adapter.WebFragmentNavArgs
import app.wifi.dialog.WifiDialogFactory
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.emailauth.EmailAuthFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.producttagnav.ProductTagNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.search.SearchNavDestFragment

/**
 * Bound reference to a one-argument member; [kind] selects which receiver type and member it targets.
 */
class EventRefFunction : FunctionReferenceImpl, (Any?) -> Any {

    /**
     * Set once by each constructor and read on every invoke; any value outside 0 through 8 reaches
     * the final else branch, which expects a ProductTagNavFragment receiver.
     */
    val kind: Int

    /**
     * Fixed to kind 0, so the argument passed to invoke must be a Uri; the receiver is cast to
     * NavigationActions when invoked.
     */
    constructor(
        viewEventReceiver: ViewEventReceiver
    ) : super(
        1,
        viewEventReceiver,
        NavigationActions::class.java,
        "onCoverImageChosen",
        "onCoverImageChosen(Landroid/net/Uri;)V",
        0
    ) {
        kind = 0
    }

    constructor(
        networkStateDialogShower: NetworkStateDialogShower
    ) : super(1, networkStateDialogShower, NetworkStateDialogShower::class.java, "show", "show(Z)V", 0) {
        kind = 2
    }

    /**
     * The companion tables are called with the kind parameter because the instance cannot be used
     * before the super call returns.
     */
    constructor(
        receiver: Any?,
        kind: Int
    ) : super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    /**
     * Fixed to kind 4, so invoke forwards a Throwable to this view model's handleError.
     */
    constructor(
        viewModel: LiveUserProfileViewModel
    ) : super(
        1,
        viewModel,
        LiveUserProfileViewModel::class.java,
        "handleError",
        "handleError(Ljava/lang/Throwable;)V",
        0
    ) {
        kind = 4
    }

    constructor(
        viewModel: CardListViewModel
    ) : super(
        1,
        viewModel,
        CardListViewModel::class.java,
        "handleError",
        "handleError(Ljava/lang/Throwable;)V",
        0
    ) {
        kind = 7
    }

    override fun invoke(
        p1: Any?,
    ): Any {
        // A wrong argument type for the chosen kind fails with ClassCastException at the cast,
        // before any side effect happens.
        return when (kind) {
            0 -> {
                (receiver as NavigationActions).onCoverImageChosen(p1 as Uri)
                Unit
            }

            // Kind 1 opens the dormant-account dialog with the given message through the
            // fragment's dialog fragment manager.
            1 -> {
                val message = p1 as String
                val fragment = receiver as EmailAuthFragment
                DialogShower.show(fragment.dialogFragmentManager(), null, DormantAccountDialogFactory(message, 0))
                Unit
            }

            // Kind 2 shows the streaming dialog when the argument is true; when it is false, it
            // picks a dialog from the current connection state instead.
            2 -> {
                val show = p1 as Boolean
                val shower = receiver as NetworkStateDialogShower
                val fragmentManager = shower.fragmentManager
                if (show) {
                    DialogShower.show(fragmentManager, null, StreamingDialogFactory(9))
                } else {
                    val connectivityManager =
                        shower.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetworkInfo can be null when no network is active, so the check below
                    // must rule that out before type is read.
                    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    // 8 stands for "no usable network"
                    var type = 8
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                        type = activeNetworkInfo.type
                    }
                    // Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. Mobile
                    // opens a bottom sheet bound to this shower, Wi-Fi opens the Wi-Fi dialog, and
                    // any other value, including the fallback 8, opens the generic network dialog.
                    when (type) {
                        0 -> BottomSheetShower.show(fragmentManager, null, MobileDataSheetFactory(shower, 7))
                        1 -> DialogShower.show(fragmentManager, null, WifiDialogFactory(6))
                        else -> DialogShower.show(fragmentManager, null, NetworkDialogFactory(9))
                    }
                }
                Unit
            }

            3 -> {
                // Casting to Number rather than Long lets a boxed Int through as well; for
                // example, 42 becomes 42L before it goes into the deep link.
                val shortsId = (p1 as Number).toLong()
                val fragment = receiver as SearchNavDestFragment
                val navController = fragment.findNavController()
                val context = fragment.requireContext()
                navController.navigateSafely(
                    ShortsListPlayDeepLink.create(context, shortsId),
                    ShortsListPlayDeepLink.navOptions()
                )
                Unit
            }

            4 -> {
                (receiver as LiveUserProfileViewModel).handleError(p1 as Throwable)
                Unit
            }

            // Unlike most branches, this returns the DAO's result to the caller instead of Unit.
            5 -> (receiver as UserDao).selectUserProfile(p1 as String)

            6 -> {
                (receiver as MainNavFragment).showQuickContentsPlayFragment(p1 as QuickContentsPlayNavDestFragmentArgs)
                Unit
            }

            7 -> {
                (receiver as CardListViewModel).handleError(p1 as Throwable)
                Unit
            }

            8 -> (receiver as DeepLinkParser).parse(p1 as Uri)

            else -> {
                (receiver as ProductTagNavFragment).navigateToGripWebFragment(p1 as WebFragmentNavArgs)
                Unit
            }
        }
    }

    /**
     * Kinds without their own entry, including 1, share the else values, which name
     * EmailAuthFragment and showDormantAccountErrorDialog.
     */
    private companion object {

        fun ownerOf(kind: Int): Class<*> = when (kind) {
            3 -> SearchNavDestFragment::class.java
            5 -> UserDao::class.java
            6 -> MainNavFragment::class.java
            8 -> DeepLinkParser::class.java
            9 -> ProductTagNavFragment::class.java
            else -> EmailAuthFragment::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            3 -> "goToWebCallbackShortsListPlayFragment"
            5 -> "selectUserProfile"
            6 -> "showQuickContentsPlayFragment"
            8 -> "parse"
            9 -> "navigateToGripWebFragment"
            else -> "showDormantAccountErrorDialog"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            3 -> "goToWebCallbackShortsListPlayFragment(J)V"
            5 -> "selectUserProfile(Ljava/lang/String;)Lio/reactivex/Flowable;"
            6 -> "showQuickContentsPlayFragment(Lshow/grip/presentation/quickcontentsplay/QuickContentsPlayNavDestFragmentArgs;)V"
            8 -> "parse(Landroid/net/Uri;)Lio/reactivex/Single;"
            9 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            else -> "showDormantAccountErrorDialog(Ljava/lang/String;)V"
        }
    }
}
