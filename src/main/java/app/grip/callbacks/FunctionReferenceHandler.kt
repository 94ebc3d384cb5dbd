/*
 * Dispatches a single-argument callback to one of four receiver actions chosen by the Constructor
 * code. The actions are publishing a new cover image URI, saving an auth token, opening the
 * game-and-chat input dialog, or showing quick-contents play. The secondary constructor fixes code
 * 0.
 */
package app.grip.callbacks

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import app.auth.token.AuthTokenStore
import app.common2.hideOnUserStayPauseFragmentManager
import authstore.AuthUserStore
import live.grip.data.auth.token.model.response.authtoken.GripLiveAuthTokenResponse
import java.util.Optional
import show.grip.presentation.editnonlive.EditRenteNixViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import app.dispatch8.GameAndChatInputDialogFragmentArgs
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs

class FunctionReferenceHandler(val receiver: Any, val Constructor: Int) : Function1<Any, Unit> {

    constructor(editRenteNixViewModel: EditRenteNixViewModel)
        : this(editRenteNixViewModel, 0)

    override fun invoke(p1: Any) {
        // Any code other than 0, 1 or 2 takes the quick-contents branch.
        when (Constructor) {
            0 -> invokeImpl(p1 as Uri) // EditRenteNixViewModel.onNewCoverImageSelected
            1 -> invokeImpl(p1 as GripLiveAuthTokenResponse) // AuthTokenStore.setAuthToken
            2 -> invokeImpl(p1 as GameAndChatInputDialogFragmentArgs) // GalnoToNavDestFragment.showGameAndChatInputDialog
            else -> invokeImpl(p1 as QuickContentsPlayNavDestFragmentArgs) // MainNavFragment.showQuickContentsPlayFragment
        }
    }

    fun invokeImpl(uri: Uri) {
        // The URI's string form is wrapped in an Optional and sent through onNext on the view
        // model's description.
        val all = uri.toString()
        (receiver as EditRenteNixViewModel).
        description.onNext(Optional.ofNullable(all))
    }

    /**
     * The response is converted with toEntity and saved through authTokenPref, which must be an
     * AuthUserStore or the cast throws.
     */
    fun invokeImpl(response: GripLiveAuthTokenResponse) {
        ((receiver as AuthTokenStore).
        authTokenPref as AuthUserStore).save(
            response.toEntity()
        )
    }

    fun invokeImpl(args: GameAndChatInputDialogFragmentArgs) {
        invokeImpl(
            receiver as GalnoToNavDestFragment, args
        )
    }

    fun invokeImpl(args: QuickContentsPlayNavDestFragmentArgs) {
        (receiver as MainNavFragment).
        showQuickContentsPlayFragment(args)
    }

    fun invokeImpl(
        binding: GalnoToNavDestFragment,
        args: GameAndChatInputDialogFragmentArgs
    ) {
        val binding2 = binding as Fragment
        // Looks up an earlier dialog under the same tag used below; despite its name this variable
        // holds that fragment, not a manager.
        val fragmentManager = binding2.hideOnUserStayPauseFragmentManager()
            .findFragmentByTag("TEXT_INPUT_DIALOG_TAG")
        // When an earlier dialog exists, a transaction on the same manager is built for it before
        // the new dialog is created; without a match this step is skipped.
        if (fragmentManager != null) {
            val fragmentManager2 = binding2.hideOnUserStayPauseFragmentManager()
            val beginTransaction = BackStackRecord(
                fragmentManager2
            )
            beginTransaction.l(fragmentManager)
            beginTransaction.g(true)
        }
        // Each args field is copied into the Bundle under a key matching its property name.
        val bindingFragment = GameAndChatInputDialogFragment()
        bindingFragment.setArguments(
            Bundle().apply {
                putString("contentId", args.contentId)
                putBoolean("isGalnoTo", args.isGalnoTo)
                putBoolean("shouldSelectGame", args.shouldSelectGame)
                putBoolean("showGameSelect", args.showGameSelect)
                putBoolean("isGripLiveService", args.isGripLiveService)
                putBoolean("isSponsorship", args.isSponsorship)
            }
        )
        // Reusing TEXT_INPUT_DIALOG_TAG is what lets the lookup above find this dialog on the next
        // call.
        bindingFragment.show(binding2.hideOnUserStayPauseFragmentManager(),
            "TEXT_INPUT_DIALOG_TAG")
    }
}
