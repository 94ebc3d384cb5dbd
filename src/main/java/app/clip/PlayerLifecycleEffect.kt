package app.clip

import Gt.d0_2
import U2.m_2
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState as p0_2
import kotlin.jvm.internal.Ref
import java.util.Collections

/**
 * Builds and starts a player for mediaUrl, stores it in playerState, and returns the handler that
 * releases it.
 */
class PlayerLifecycleEffect(
    val context: Context,
    val mediaUrl: String?,
    scope: hB.f_2,
    val onPosition: (Long) -> Unit,
    val playerState: p0_2<Any?>,
) : (E2.g_2) -> Any {
    val scope: CoroutineScope = scope

    override fun invoke(proxyGenerated: E2.g_2): Any {
        val updateJob = Ref.ObjectRef<PositionUpdater?>()

        val exoPlayer = m_2.b_2(context).a().also { player ->
            val audioPlayerContainer = K2.u_2.b_2.a_2()
            val loadingButtonContent = K2.u_2.d_2.a_2()
            // Checks a precondition on the builder before it is used: if b is set, a must be set
            // too.
            Jk.c_2.g(loadingButtonContent.b == null || loadingButtonContent.a != null)
            player.D(K2.u_2(
                "",
                K2.u_2.c_2(audioPlayerContainer),
                mediaUrl?.let { uri ->
                    K2.u_2.f_2(
                        Uri.parse(uri),
                        null,
                        if (loadingButtonContent.a != null) K2.u_2.d_2(loadingButtonContent) else null,
                        Collections.emptyList(),
                        null,
                        d0_2.e,
                        null,
                        -9223372036854775807L,
                    )
                },
                K2.u_2.e_2(K2.u_2.e_2.a_2()),
                androidx.media3.common.b_2.G,
                K2.u_2.g_2.a,
            ))
            // Playback starts as soon as preparation allows because play-when-ready is set to
            // true.
            player.c()
            player.T(true)
            // Published only after setup so observers never see a half-configured player.
            playerState.value = player
        }

        val contextScope = scope as hB.f_2
        val positionUpdater = PositionUpdater(exoPlayer, contextScope, onPosition)
        // Kept in a Ref so the release handler can reach the same updater later.
        updateJob.element = positionUpdater
        // Registering the listener lets play, pause and state changes start or stop position
        // polling.
        exoPlayer.l.a(positionUpdater)

        return ReleaseHandler(proxyGenerated, contextScope, updateJob, playerState)
    }
}
