/*
 * Implements three callback interfaces on one object: a listener hook, an enum state-change check
 * delegated to EnumState, and a capture-result check handed to v_2 with false. Its companion holds
 * extension helpers that wrap a value, create a Retrofit service and append text.
 */
package app.channel

import N2.p_2
import P0.i0_2
import V2.b_2
import Vy.T_2
import Vy.j_2
import android.hardware.camera2.TotalCaptureResult
import com.dordavel.channel.plugin.android.store.callback.StateCallback
import com.dordavel.channel.plugin.android.store.state.EnumState
import app.json.LayoutHelper
import kotlin.jvm.internal.Intrinsics
import retrofit2.Retrofit
import t.v_2

class ChannelPluginCallbacks : p_2.a_2, StateCallback, v_2.e_2.a_2 {
    override fun invoke(listener: Any) {
        // The cast throws ClassCastException for any listener that is not a b_2; the cast value is
        // not used.
        listener as b_2
    }

    companion object {
        fun <T> T_2<T>.toFlow(message: String): j_2<T> {
            val flow = j_2(this)
            Intrinsics.checkNotNullExpressionValue(flow, message)
            return flow
        }

        fun <T> LayoutHelper.createService(
            retrofit: Retrofit,
            name: String,
            interfaceType: Class<T>,
            errorMsg: String
        ): T {
            // Throws NullPointerException, naming the parameter by name, if retrofit is null, so
            // create never runs on null.
            Intrinsics.checkNotNullParameter(retrofit, name)
            val service = retrofit.create<T>(interfaceType)
            Intrinsics.checkNotNullExpressionValue(service, errorMsg)
            return service
        }

        fun StringBuilder.appendTimestamp(prevTime: Long, text: String) {
            this.append(i0_2.i(prevTime))
            this.append(text)
        }
    }

    override fun updated(prev: Any, current: Any): Boolean {
        // Both arguments must be enums, or the casts throw ClassCastException.
        return EnumState.a(prev as Enum<*>, current as Enum<*>)
    }

    override fun a(result: TotalCaptureResult): Boolean {
        return v_2.a(result, false)
    }
}
