package app.clip

import cB.E0_2
import cB.L_2

import kotlin.jvm.internal.N_2

import androidx.compose.runtime.MutableState as p0_2

class ReleaseHandler(
    effectScope: E2.g_2,
    scope: hB.f_2,
    private val callback: N_2,
    private val state: p0_2<U2.m_2?>,
) : E2.h_2 {
    private val scope: L_2 = scope

    override fun a() {
        E0_2.c(E0_2.e(scope.coroutineContext))
        val listenerTarget: K2.A_2? = state.value
        if (listenerTarget != null) {
            listenerTarget.u(callback.a as K2.A_2.c_2)
        }
        val releaseTarget: K2.A_2? = state.value
        if (releaseTarget != null) {
            releaseTarget.release()
        }
        state.value = null
    }
}
