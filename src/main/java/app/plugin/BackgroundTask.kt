/*
 * Runs one of six deferred actions, chosen by the type given at construction, after casting first
 * and second to the types that branch expects. If the objects passed don't match the type, the
 * cast throws ClassCastException when run is called. Type 1 probes for optional libraries by class
 * name and stores the resulting bitmask in shared preferences. It logs an event only when that
 * mask differs from the stored one.
 */
package app.plugin

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.util.Pair
import com.dordavel.com.google.android.exoplayer2.Format
import com.dordavel.com.google.android.exoplayer2.audio.AudioRendererEventListener
import u.t_2
import z.b0_2

/**
 * Runnable shared by several posted tasks; [type] selects which one runs.
 */
class BackgroundTask(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
  override fun run() {
    when (type) {
      0 -> {
        // Type 0 splits the Pair into the two arguments of K on the outer object's h field.
        val presenter = (first as g0_2.a_2).outer.h
        val item = second as Pair<*, *>
        presenter.K(item.first as Int?, item.second as e3.v_2.b_2?)
      }
      1 -> {
        // Records which SDK kits and billing libraries are present and logs the
        // initialization event when that set changes.
        val applicationContext = first as Context
        val eventLogger = second as Wq.q_2
        val params = Bundle()
        // Bit i is set when the class at index i of classNames loads, so the eleven entries give a
        // mask from 0 to 2047. For example, if only entries 0 and 9 load, the mask is 1 + 512 =
        // 513.
        var initializationBitmask = 0

        val classNames = arrayOf("com.facebook.core.Core",
          "com.facebook.login.Login",
          "com.facebook.share.Share",
          "com.facebook.places.Places",
          "com.facebook.messenger.Messenger",
          "com.facebook.applinks.AppLinks",
          "com.facebook.marketing.Marketing",
          "com.facebook.gamingservices.GamingServices",
          "com.facebook.all.All",
          "com.android.billingclient.api.BillingClient",
          "com.android.vending.billing.IInAppBillingService")

        // Labels are matched to classNames by index, so both arrays must keep the same order and
        // length, or the lookup throws ArrayIndexOutOfBoundsException.
        arrayOf("core_lib_included",
          "login_lib_included",
          "share_lib_included",
          "places_lib_included",
          "messenger_lib_included",
          "applinks_lib_included",
          "marketing_lib_included",
          "gamingservices_lib_included",
          "all_lib_included",
          "billing_client_lib_included",
          "billing_service_lib_included").forEachIndexed { index, libLabel ->
          try {
            // A class that can't be found throws ClassNotFoundException, which is caught, so its
            // label stays out of params and its bit stays clear.
            Class.forName(classNames[index])
            params.putInt(libLabel, 1)
            initializationBitmask = initializationBitmask or (1 shl index)
          } catch (ex: ClassNotFoundException) {
          }
        }
        val prefs = applicationContext.getSharedPreferences(
          "com.facebook.sdk.appEventPreferences",
          Context.MODE_PRIVATE)
        // A missing stored value reads as 0, so a first run that finds no library logs nothing,
        // while any other new mask is saved and logged.
        if (prefs.getInt("kitsBitmask", 0) != initializationBitmask) {
          // apply() writes in the background, and the event is logged right away without waiting
          // for the write to finish.
          prefs.edit().putInt("kitsBitmask", initializationBitmask).apply()
          eventLogger.b("fb_sdk_initialize", null, params, true, er.d_2.b())
        }
      }
      2 -> {
        AudioRendererEventListener.EventDispatcher.e(first as AudioRendererEventListener.EventDispatcher?,
          second as Format?)
      }
      3 -> {
        val target = first as qv.g_2
        val item = second as qv.b_2
        target.e(item.a, item.b)
      }
      4 -> {
        (first as t_2.b_2).a.onClosed(second as CameraDevice)
      }
      else -> {
        // Every type other than 0 to 4 lands here, so an unknown code still casts first and second
        // and throws if they don't match.
        val view = (first as b0_2.b).outer
        (second as A.d0_2.a_2).a(view)
      }
    }
  }
}
