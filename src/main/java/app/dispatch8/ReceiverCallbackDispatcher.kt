/*
 * Binds a receiver to an integer code and dispatches each invoke to the receiver member that code
 * selects. Kind 0 picks a title and description string pair for the game type and launches the
 * game start. Kind 1 crops an image to fixed dimensions, and kind 2 swaps in a notification
 * fragment. Kind 3 runs paging-source creation with the caller's continuation, and kind 4 hands a
 * profile response to a database executor. Any other kind opens quick contents play. The typed
 * constructors fix kinds 3 and 4, the general one accepts any kind, and wrong receiver or value
 * types throw ClassCastException when invoked.
 */
package app.dispatch8

import android.net.Uri
import co.dalleno.common.type.GameType
import presentation.torvadex.ContentNotificationFragmentArgs
import coroutine.runSuspending
import crop.ContextHolder
import app.data.InquiryRepository
import paging.CreateSourceBlock
import paging.SuspendingSourceFactory
import app.feed3.ProfileRepositoryImpl
import show.grip.data.api.responses.ConsumerProfileResponse
import show.grip.domain.model.ContentViewingType
import show.grip.presentation.contentnotification.ContentNotificationFragment
import show.grip.presentation.editnonlive.EditRenteNixFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import tasks.RepositoryTask
import kotlin.coroutines.Continuation

/**
 * One-argument callback bound to [receiver]; [kind] selects the member that is called.
 */
class ReceiverCallbackDispatcher private constructor(val kind: Int, private val receiver: Any?) :
    Function1<Any, Any?> {
    /**
     * Binds kind 3, the paging-source branch, to a function receiver.
     */
    constructor(receiver: () -> Any?) : this(3, receiver)

    /**
     * Binds kind 4, the executor-task branch, to this receiver.
     */
    constructor(receiver: InquiryRepository) : this(4, receiver)

    constructor(receiver: Any?, kind: Int) : this(kind, receiver)

    override fun invoke(value: Any): Any? {
        return when (kind) {
            0 -> {
                val dialog = (receiver as GameAndChatInputDialogFragment)
                // Each of the six listed game types has its own title and description resources;
                // any other type launches nothing, and the branch still returns Unit.
                when (value as GameType) {
                    GameType.HANDS_UP ->
                        dialog.launchGameStart(
                            title = dialog.getString(2132017995),
                            description = dialog.getString(2132018000),
                            gameType = value,
                        )

                    GameType.DRAW ->
                        dialog.launchGameStart(
                            title = dialog.getString(2132017981),
                            description = dialog.getString(2132017983),
                            gameType = value,
                        )

                    GameType.AUCTION ->
                        dialog.launchGameStart(
                            title = dialog.getString(2132017925),
                            description = dialog.getString(2132017930),
                            gameType = value,
                        )

                    GameType.DICE ->
                        dialog.launchGameStart(
                            title = dialog.getString(2132017967),
                            description = dialog.getString(2132017969),
                            gameType = value,
                        )

                    GameType.OX ->
                        dialog.launchGameStart(
                            title = dialog.getString(2132018019),
                            description = dialog.getString(2132018022),
                            gameType = value,
                        )

                    GameType.INITIAL_QUIZ ->
                        dialog.launchGameStart(
                            title = dialog.getString(2132017949),
                            description = dialog.getString(2132017953),
                            gameType = value,
                        )

                    else -> Unit
                }
                Unit
            }

            // The lazy holder is initialised on first access, and the crop result is returned to
            // the caller.
            1 ->
                ((receiver as EditRenteNixFragment).lazyThirdHolder.value as ContextHolder)
                    .crop(value as Uri, WIDTH, HEIGHT, ASPECT_RATIO_X, ASPECT_RATIO_Y, true)

            2 -> {
                val fragmentHost = receiver as GalnoToNavDestFragment
                val fragment = ContentNotificationFragment.newInstance(
                    ContentNotificationFragmentArgs(value as String, ContentViewingType.LIVE_CAST),
                )
                // Follows the same replace-and-commitAllowingStateLoss pattern as a game fragment
                // swap, but with a different container and a content notification fragment built
                // from the string value and LIVE_CAST.
                fragmentHost.childFragmentManager
                    .beginTransaction()
                    .replace(2131363008, fragment, null)
                    .commitAllowingStateLoss()
                Unit
            }

            3 -> {
                // The value must be the caller's continuation; whatever `runSuspending` returns is
                // passed back unchanged.
                val continuation = value as Continuation<*>
                runSuspending(CreateSourceBlock(receiver as SuspendingSourceFactory, null), continuation, null)
            }

            4 -> {
                val response = value as ConsumerProfileResponse
                val repository = receiver as ProfileRepositoryImpl
                // The response is wrapped in a kind-2 task and queued on the repository's database
                // executor; invoke returns Unit without waiting for the task to run.
                repository.dbExecutor.execute(RepositoryTask(2, repository, response))
                Unit
            }

            else ->
                (receiver as MainNavFragment)
                    .showQuickContentsPlayFragment(value as QuickContentsPlayNavDestFragmentArgs)
        }
    }

    /**
     * Fixed crop settings used by kind 1, whose width and height keep the same proportion as the
     * two ratio values.
     */
    companion object {
        private const val ASPECT_RATIO_X: Float = 1.0f

        private const val ASPECT_RATIO_Y: Float = 1.5f

        private const val HEIGHT: Int = 1536

        private const val WIDTH: Int = 1024
    }
}
