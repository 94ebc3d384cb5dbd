/*
 * Bridges PowerManager thermal callbacks into the inherited subject, which reads -1 right after
 * register and again after unregister, and otherwise holds the latest reported status.
 */
package app.lifecycle

import android.os.PowerManager
import androidx.annotation.RequiresApi
import timber.log.Timber as Logger

@RequiresApi(29)
class ThermalStatusMonitor(val powerManager: PowerManager) : ThermalStatusSource(), PowerManager.OnThermalStatusChangedListener {
    override fun register() {
        statusSubject.onNext(-1)
        try {
            // A failure here is only logged, so the subject stays at -1.
            powerManager.addThermalStatusListener(this)
        } catch(e: Exception) {
            Logger.tag("Api29Impl")
            Logger.d("add ignored=$e")
        }
    }

    override fun unregister() {
        try {
            powerManager.removeThermalStatusListener(this)
        } catch(e: Exception) {
            Logger.tag("Api29Impl")
            Logger.d("remove ignored=$e")
        }
        statusSubject.onNext(-1)
    }

    override fun onThermalStatusChanged(status: Int) {
        statusSubject.onNext(status)
    }
}
