/*
 * Converts a numeric thermal status to a ThermalWarningLevel by finding the first level whose
 * thermalStatuses contain it, with UNKNOWN as the fallback.
 */
package app.galnoto.viewmodel

import android.os.Build
import app.streaming.popup.ThermalWarningLevel

class ModeLookupFunction : (Number) -> ThermalWarningLevel {
    override fun invoke(p1: Number): ThermalWarningLevel {
        // Fractional inputs are truncated by toInt.
        val displayStatus = p1.toInt()
        // Thermal status values are only mapped from Android Q on
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThermalWarningLevel.entries.firstOrNull { it.thermalStatuses.contains(displayStatus) }
                ?: ThermalWarningLevel.UNKNOWN
        } else {
            ThermalWarningLevel.UNKNOWN
        }
    }
}
