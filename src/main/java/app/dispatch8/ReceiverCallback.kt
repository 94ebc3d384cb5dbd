/*
 * Binds a receiver to an integer code and, on each invoke, casts both the receiver and the
 * incoming value to the types that code needs before calling into it. Two typed constructors fix
 * the code for their receiver type, and the general constructor accepts any code. Codes 0 to 8
 * have their own branches, and every other code closes streaming on a GalnoToViewModel. Some
 * branches return the callee's result, such as the mapped profile, and others return Unit. A
 * receiver or value of the wrong type fails with ClassCastException only at invoke time.
 */
package app.dispatch8

import android.net.Uri
import androidx.navigation.fragment.findNavController
import show.grip.presentation.galnoto.GalnoToViewModel
import co.dalleno.common.type.GameType
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import app.common2.safeNavigateDirections
import app.profile.event.NavDestination
import app.game.functions.GameFragmentArgs
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import app.mapper.ProfileViewMapper
import app.main.navigation.ActionToGripWebFragmentWithNewAnimation
import show.grip.data.database.views.ProfileView
import show.grip.domain.model.ContentViewingType
import show.grip.presentation.editnonlive.EditRenteNixViewModel
import show.grip.presentation.game.GameFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.search.SearchNavDestFragment
import app.ui.actions3.CreateStreamingViewModel
import app.ui.actions3.NavigationActions
import app.rx.adapter.WebFragmentNavArgs
import java.util.Optional

/**
 * One-argument callback bound to [receiver]; [kind] selects the member that is called.
 */
class ReceiverCallback private constructor(
    val kind: Int,
    private val receiver: Any?,
) : Function1<Any, Any?> {
    /**
     * Binds code 2, the cover-image branch, to this receiver.
     */
    constructor(receiver: CreateStreamingViewModel) : this(2, receiver)

    /**
     * Binds code 1, the description-update branch, to this receiver.
     */
    constructor(receiver: EditRenteNixViewModel) : this(1, receiver)

    /**
     * Takes the receiver first and the code second, the reverse of the primary constructor; a code
     * outside 0 to 8 reaches the else branch.
     */
    constructor(receiver: Any?, kind: Int) : this(kind, receiver)

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 ->
                (receiver as GameAndChatInputDialogFragment).startGame(value as GameType)

            // The Uri's string form is wrapped in Optional.ofNullable and emitted on the
            // description stream.
            1 -> {
                (receiver as EditRenteNixViewModel)
                    .description
                    .onNext(Optional.ofNullable((value as Uri).toString()))
                Unit
            }

            2 ->
                (receiver as NavigationActions).onCoverImageChosen(value as Uri)

            3 -> {
                val fragmentHost = receiver as GalnoToNavDestFragment
                // The game fragment's arguments are built from the string value together with the
                // LIVE_CAST viewing type.
                val fragment = GameFragment.newInstance(GameFragmentArgs(value as String, ContentViewingType.LIVE_CAST))
                // Replaces whatever fragment occupies that child container;
                // commitAllowingStateLoss does not throw after the host's state is saved, but the
                // change can then be lost on restore.
                fragmentHost.childFragmentManager
                    .beginTransaction()
                    .replace(2131363460, fragment, null)
                    .commitAllowingStateLoss()
                Unit
            }

            4 -> {
                (receiver as GripLiveCreateStreamingViewModel).onError(value as Throwable)
            }

            5 -> {
                val navArgs = value as WebFragmentNavArgs
                val navController = (receiver as SearchNavDestFragment).findNavController()
                // The direction is built from the two fields of the nav args, and no navigation
                // options are passed.
                navController.safeNavigateDirections(
                    destination = ActionToGripWebFragmentWithNewAnimation(
                        navArgs.webFragmentArgs,
                        navArgs.webDestType,
                    ),
                    navOptions = null,
                )
                Unit
            }

            // Returns the mapper's result, so this code yields a mapped value rather than Unit.
            6 -> {
                (receiver as ProfileViewMapper).map(value as ProfileView)
            }

            7 -> {
                (receiver as MainNavFragment).showQuickContentsPlayFragment(value as QuickContentsPlayNavDestFragmentArgs)
            }

            8 -> {
                (receiver as ProfileNavigatorViewModel).navigation.navigate(NavDestination.HashtagStoryList(value as String))
                Unit
            }

            else -> {
                (receiver as GalnoToViewModel).closeStreaming(value as Boolean)
            }
        }
    }
}
