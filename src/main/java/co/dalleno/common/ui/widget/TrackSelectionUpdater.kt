/*
 * Reacts to a playback-state and flag pair only when the state's e is 3. In that case it first
 * passes the flag to the player's j with code b_2(1). It then rebuilds the track selector
 * parameters so that each renderer of type 1 is disabled when the flag is false and enabled when
 * it is true. Overrides are deep-copied and the disabled set is cloned, so the current parameters
 * object is not edited in place.
 */
package co.dalleno.common.ui.widget

import android.util.SparseArray
import app.rtmp.PlayerState
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import java.util.HashMap
import q90.p_2
import s90.b_2

internal class TrackSelectionUpdater(private val player: PlayerState) : (Pair<z80.b_2, Boolean>) -> Unit {
    @Suppress("DuplicatedCode")
    override fun invoke(playerStateAndPlayWhenReady: Pair<z80.b_2, Boolean>) {
        val playbackState = playerStateAndPlayWhenReady.first

        // Any other e value leaves both the player and the track selector untouched.
        if (playbackState.e == 3) {
            playerStateAndPlayWhenReady.run {
                val rendererIndex = b_2(1)
                player.player.j(rendererIndex, second)
            }

            player.player.run {
                r()
                // Loops over indices 0 until c.c.size and checks each with getRendererType. The
                // selector work below repeats for every matching index, each time reading the
                // latest parameters from d, including those set in earlier iterations.
                for (i in 0 until c.c.size) {
                    // Renderer type 1 is audio; it is disabled while the flag is off
                    if (getRendererType(i) == 1) {
                        // disable is the inverse of the flag: a false flag adds index i to the
                        // disabled set, and a true flag removes it.
                        val disable = !playerStateAndPlayWhenReady.second

                        player.trackSelector.run {
                            val parameters = d.get()
                            // Overrides are rebuilt with a new HashMap per key, so the new
                            // Parameters share no override maps with the old ones.
                            val overrides = SparseArray<Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride>>()
                            for (j in 0 until parameters.I.size()) {
                                overrides.put(parameters.I.keyAt(j), HashMap(parameters.I.valueAt(j)))
                            }
                            val disabledRendererIndices = parameters.J.clone()
                            // The put or delete runs only when the stored state differs from the
                            // wanted one. For example, with i=2 already true and disable true,
                            // nothing changes.
                            if (disabledRendererIndices.get(i) != disable) {
                                if (disable) {
                                    disabledRendererIndices.put(i, true)
                                } else {
                                    disabledRendererIndices.delete(i)
                                }
                            }
                            // Every other field passes through unchanged from the current
                            // parameters, in the constructor's order; only the overrides and the
                            // disabled set differ.
                            val newParameters = DefaultTrackSelector.Parameters(
                                parameters.f,
                                parameters.h,
                                parameters.n,
                                parameters.o,
                                parameters.s,
                                parameters.t,
                                parameters.u,
                                parameters.v,
                                parameters.w,
                                parameters.x,
                                parameters.a,
                                parameters.y,
                                parameters.z,
                                parameters.A,
                                parameters.B,
                                parameters.C,
                                parameters.D,
                                parameters.b,
                                parameters.c,
                                parameters.d,
                                parameters.e,
                                parameters.E,
                                parameters.F,
                                parameters.G,
                                parameters.H,
                                overrides,
                                disabledRendererIndices
                            )
                            // Message 11 asks the internal player to redo its track selection
                            if (d.getAndSet(newParameters) != newParameters && a != null) {
                                (a as p_2).h.f(11)
                            }
                        }
                    }
                }
            }
        }
    }

}
