/*
 * Plays one vibration of the given length, using the vibrator-manager service on API 31 and later
 * and the plain vibrator service before that.
 */
package ui.widget

import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object VibrationHelper {
    @JvmStatic
    fun vibrate2(context: Context,duration: Long, volume: Int?) {
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            val vibrator = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            // A null volume becomes -1, which is VibrationEffect.DEFAULT_AMPLITUDE, so the
            // device's default strength applies.
            val effect = VibrationEffect.createOneShot(duration, volume ?: -1)
            // createParallel plays the same effect on every vibrator the manager controls.
            vibrator.vibrate(CombinedVibration.createParallel(effect))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val effect = VibrationEffect.createOneShot(duration, volume ?: -1)
            vibrator.vibrate(effect)
        }
    }
}
