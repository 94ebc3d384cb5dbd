/*
 * Two view model callbacks chosen by caseId. Branch 0 grades streaming quality on each Long tick:
 * an error connection state or a missing bitrate yields StreamingWarning.BAD, otherwise
 * StreamingWarning.fromBitrate decides, and each step is passed to the logger. The other branch
 * returns a stream of the game confirmation state for one content id.
 */
package app.handlers

import app.attachment.LiveStreamerErrorState
import app.streaming.StreamingWarning
import show.grip.presentation.game.GameSharedViewModel
import show.grip.presentation.galnoto.GalnoToViewModel

// Behaviour is selected by caseId: 0 rates the network state, otherwise the game state of a content is observed.
class GalnoToNetworkLambda(val viewModel: GalnoToViewModel, val caseId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val it = p1 as Long
                val b1 = viewModel
                // The error state is checked first, so any stored bitrate is ignored while the
                // connection is in error.
                val isErrorState = b1.connectionState.ref.get() is LiveStreamerErrorState.Error
                val logger = kN.a_2.a
                logger.k("GalnoToViewModel")
                logger.a("NetworkCheck isErrorState=$isErrorState")
                if (isErrorState) {
                    StreamingWarning.BAD
                } else {
                    val currentBitrate = b1.bitrateState.ref.get()
                    logger.k("GalnoToViewModel")
                    logger.a("NetworkCheck bitrate=$currentBitrate")
                    // A null bitrate counts as BAD, the same as an error state.
                    if (currentBitrate == null) {
                        StreamingWarning.BAD
                    } else {
                        val warning = StreamingWarning.fromBitrate(false, currentBitrate)
                        logger.k("GalnoToViewModel")
                        logger.a("NetworkCheck warning=$warning")
                        warning
                    }
                }
            }
            else -> {
                val it = p1 as String
                // distinctUntilChanged drops repeated values, and startWith(false) gives each
                // subscriber an immediate false before any confirmation arrives.
                GameSharedViewModel.filterByContentId(viewModel.gameSharedViewModel.confirmSubject, it).distinctUntilChanged().startWith(false)
            }
        }
    }
}
