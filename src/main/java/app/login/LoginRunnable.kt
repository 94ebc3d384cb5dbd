/*
 * Runs one of two jobs chosen by mode and casts its constructor values to that job's types. Mode 0
 * applies a bitmap to a list style, and any other mode completes a custom-tab login request.
 */
package app.login

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import androidx.media3.common.a_2
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import errors.LoginException

class LoginRunnable(private val sim: Any?, private val parcelable: Parcelable?, private val extra: Any?, private val mode: Int) : Runnable {
  override fun run() {
    when (mode) {
      0 -> {
        val style = sim as ListStyle
        val bitmap = parcelable as Bitmap
        val config = extra as a_2
        style.applyBitmap(bitmap, config)
      }

      else -> {
        val handler = sim as CustomTabLoginMethodHandler
        val request = parcelable as LoginClient.Request
        val extras = extra as Bundle

        // On success, q receives the extras. If j or that first q call throws LoginException, q
        // receives null extras and the exception instead.
        try {
          handler.j(request, extras)
          handler.q(request, extras, null)
        } catch (ex: LoginException) {
          handler.q(request, null, ex)
        }
      }
    }
  }
}
