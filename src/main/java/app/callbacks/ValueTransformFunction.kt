/*
 * Converts one input into one output, choosing the conversion by the kind set at construction.
 * Most branches cast obj and return a field, a test or a new object. Kind 6 instead chains several
 * stages over a snapshot's changes, and kind 17 picks an outcome from a playback state and action
 * pair. A wrong input type throws ClassCastException at the first cast, and kinds outside 0 to 28
 * map an Int to 1 or 2.
 */
package app.callbacks

import Ai.DocumentAdapter
import B.IntFieldStarter
import BI.ChangeAdapter
import BI.ChangeFunctions
import CG.ChangeEventAdapter
import DI.ChangeEventFunctions
import GG.DocumentFunctions
import Gk.ShortsPlayerState
import app.selection.ListSelection
import MF.JavaFunctionAdapter
import app.filter.SmoothFilterDomain
import YF.AuthUser
import app.model7.ContentExhibition
import app.model7.LimitQuantity
import YF.GalnoTo
import app.model7.RenteNix
import camera.CameraFacing
import androidx.lifecycle.Lifecycle
import co.dalleno.common.type.UserType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.main.navigation.LoadMoreType
import app.flip.UpdateCameraFacingArgs
import show.grip.presentation.filtercontrol.FilterWithIntensity
import show.grip.presentation.livecast.event.ProgressUpdate
import java.util.Optional
import java.util.concurrent.TimeUnit

class ValueTransformFunction(val kind: Int) : Fz.l_2 {
    override fun invoke_2(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                (obj as ContentExhibition).imageUrl ?: ""
            }
            1 -> {
                (obj as CharSequence).length > 0
            }
            2 -> {
                (obj as LimitQuantity).stockCount
            }
            3 -> ShortsPlayerState.copyWith(obj as ShortsPlayerState, true, false, false, null, false, null, 509)
            4 -> {
                // Optional.flatMap returns an empty Optional without calling the adapter. A
                // present value goes through JavaFunctionAdapter wrapping OptionalFunctions(6).
                val optional = obj as Optional<Any>
                val function = OptionalFunctions(6)
                optional.flatMap(JavaFunctionAdapter(1, function))
            }
            5 -> (obj as Jy.h_2).q(2000L, TimeUnit.MILLISECONDS)
            6 -> {
                val querySnapshot = obj as Ju.v_2
                // The stages run in order, and each takes the previous result. First Vy.s_2 with
                // ChangeAdapter, then Vy.l_2 with ChangeEventAdapter and the two Ry.a_2 values,
                // then Vy.P_2 with DocumentAdapter. The final stage's result is returned.
                val changes: List<Ju.c_2> = querySnapshot.h()
                // Builds a stream over the snapshot's document changes
                val source = jz.b_2.b(changes)
                val changeFunctions = ChangeFunctions(8)
                val changeAdapter = ChangeAdapter(14, changeFunctions)
                val filtered = Vy.s_2(source, changeAdapter)
                val changeEventFunctions = ChangeEventFunctions(11)
                val changeEventAdapter = ChangeEventAdapter(15, changeEventFunctions)
                val onError = Ry.a_2.d
                val onComplete = Ry.a_2.c
                val observed = Vy.l_2(filtered, changeEventAdapter, onError, onComplete)
                val documentFunctions = DocumentFunctions(8)
                val documentAdapter = DocumentAdapter(16, documentFunctions)
                Vy.P_2(observed, documentAdapter)
            }
            7 -> obj as Boolean
            8 -> {
                val elapsed = obj as Long
                // Elapsed time is capped at 4500, so 3000 stays 3000 while 6000 becomes 4500.
                ProgressUpdate(Math.min(elapsed, 4500L))
            }
            9 -> {
                SmoothFilterDomain((obj as FilterWithIntensity).intensity)
            }
            10 -> {
                val pair = obj as rz.r_2
                val cameraFacing = pair.a as CameraFacing
                val flipHorizontal = pair.b as Boolean?
                val position = when (cameraFacing.ordinal) {
                    0 -> CameraFacing.FRONT
                    1 -> CameraFacing.BACK
                    else -> throw rz.p_2(0)
                }
                // A null second element makes !! throw NullPointerException.
                UpdateCameraFacingArgs(position, flipHorizontal!!)
            }
            11 -> {
                (obj as Optional<*>).get() as LimitQuantity
            }
            12 -> {
                // Both null and any Long give the same result, since the value is only cast and
                // never read.
                obj as Long?
                rz.I_2.a
            }
            13 -> {
                (obj as AuthUser).userType == UserType.ADMIN
            }
            14 -> {
                (obj as Long).toString()
            }
            15 -> {
                obj as String
                rz.I_2.a
            }
            16 -> {
                (obj as Long).toInt() * 25
            }
            17 -> {
                val pair = obj as rz.r_2
                val state = pair.a as VideoPlayerView.PlaybackState?
                val playerAction = pair.b as VideoPlayerView.PlayerAction?

                when {
                    playerAction is VideoPlayerView.PlayerAction.Cancel -> {
                        Vy.q_2.b
                    }
                    state == VideoPlayerView.PlaybackState.IDLE -> {
                        Jy.h_2.E(true)
                    }
                    state == VideoPlayerView.PlaybackState.PLAYING || state == VideoPlayerView.PlaybackState.PAUSE -> {
                        Jy.h_2.E(false)
                    }
                    else -> {
                        Vy.q_2.b
                    }
                }
            }
            18 -> {
                // Every Boolean maps to true. Only a null or non-Boolean input throws.
                obj as Boolean
                true
            }
            19 -> {
                (obj as RenteNix).sellerPreview
            }
            20 -> {
                // True for a non-empty list, so an empty list gives false.
                !(obj as List<*>).isEmpty()
            }
            21 -> {
                // Any String maps to INITIAL, and the text itself is ignored.
                obj as String
                LoadMoreType.INITIAL
            }
            22 -> {
                (obj as GalnoTo).hasGroupPurchase
            }
            23 -> {
                (obj as RenteNix).productCount
            }
            24 -> {
                (obj as rz.r_2).b as Boolean?
            }
            25 -> IntFieldStarter.hasItems("it", obj as List<*>)
            26 -> (obj as Jy.h_2).q(2000L, TimeUnit.MILLISECONDS)
            27 -> {
                (obj as ListSelection).index()
            }
            28 -> {
                val triple = obj as rz.x_2
                val lifecycleStage = triple.a as Lifecycle.State
                val isForeground = triple.b as Boolean
                val isActive = triple.c as Boolean

                // All three must hold, so RESUMED with true and false gives false. A null in
                // either Boolean slot throws at its cast.
                lifecycleStage.isAtLeast(Lifecycle.State.RESUMED)
                        && isForeground
                        && isActive
            }
            else -> {
                // Values of 10 or more map to 2 and anything lower maps to 1, so 9 gives 1 and 10
                // gives 2.
                if (obj as Int >= 10) 2 else 1
            }
        }
    }
}
