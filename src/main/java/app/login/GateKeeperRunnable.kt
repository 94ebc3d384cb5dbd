/*
 * Runs one of two jobs chosen by mode and casts its three constructor values to that job's types.
 * Mode 0 applies a bitmap to a loader's list style. Any other mode loads the gatekeeper cache and,
 * when it is non-empty, stores it, saves it to shared preferences and records the load time.
 */
package app.login

import android.content.Context
import android.graphics.Bitmap
import androidx.media3.common.a_2
import gatekeeper.GateKeeperManager

class GateKeeperRunnable(private val sim: Any?, private val payload: Any?, private val extra: Any?, private val mode: Int) : Runnable {
  override fun run() {
    when (mode) {
      0 -> {
        val loader = sim as ListStyle.Loader
        val bitmap = payload as Bitmap
        val config = extra as a_2
        loader.listStyle.applyBitmap(bitmap, config)
      }

      else -> {
        val appId = sim as String
        val context = payload as Context
        val gateKeepersKey = extra as String
        val gateKeepers = GateKeeperManager.loadCache()
        if (gateKeepers.length() != 0) {
          GateKeeperManager.storeCache(appId, gateKeepers)
          context.getSharedPreferences(
            "com.facebook.internal.preferences.APP_GATEKEEPERS",
            0
          )
            .edit()
            .putString(gateKeepersKey, gateKeepers.toString())
            .apply()
          GateKeeperManager.loadedAt = System.currentTimeMillis()
        }
        // These calls run even when the cache is empty, so waiting callbacks and the loading flag
        // are still released.
        GateKeeperManager.notifyCallbacks()
        GateKeeperManager.loading.set(false)
      }
    }
  }
}
