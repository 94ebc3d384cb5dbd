/*
 * Acts as a function selected by mode: apply casts its argument to the type that mode expects and
 * returns a result. Mode 2 refreshes a session holder and returns its adapted starter source
 * through SearchRecentBinding.just. Mode 4 returns the SIM country ISO. Every other mode returns a
 * wrapped, mutated copy of a random shared drawable. The companion adds small static helpers for
 * summing, building strings and reporting.
 */
package app.device

import android.graphics.drawable.Drawable
import android.telephony.TelephonyManager
import app.common.Device
import app.common2.DrawableWrapper
import app.main.navigation.AppContextHolder
import binding.CommentEntryListInfoInsertAdapter
import binding.SearchRecentBinding
import com.google.crypto.tink.shaded.protobuf.l_2
import com.annimon.stream.function.Function
import events.Listeners.Callback
import events.Reporter
import format.LongFormatter
import app.mapper.BaseMapper
import session.SessionHolder
import app.web.nav.ValueMapper
class MultiFunctionAdapter(val mode: Int) : Callback, BaseMapper, Function<Any, Any?>, ValueMapper<Any, Any?, Any?> {
  // Instances bound to a device event always run in mode 1; the given mode is not used.
  constructor(event: Device.Event, mode: Int) : this(1)

  override fun apply(o: Any): Any? {
    return when (mode) {
      2 -> {
        val holder = o as SessionHolder
        holder.refresh()
        val starter = holder.starter
        val reactionDialogItems = CommentEntryListInfoInsertAdapter.adapt(starter.source, LongFormatter(4))
        return SearchRecentBinding.just(reactionDialogItems)
      }

      4 -> {
        val manager = o as TelephonyManager
        return manager.simCountryIso
      }

      else -> {
        val drawables = AppContextHolder.drawables.value
        val drawable = drawables.random() as Drawable

        // Copying through the constant state and then mutating keeps changes to the returned
        // drawable from reaching the shared original; a null constant state gives null, which is
        // passed on to wrap.
        var copy = drawable.constantState?.newDrawable()
        var mutable = copy?.mutate()

        DrawableWrapper.wrap(mutable)
      }
    }
  }

  override fun invoke(o: Any) {
    // The listener is only type-checked; no callback is made on it.
    o as Device
  }

  companion object {
    @JvmStatic
    fun sumFour(b: Int, a: Int, c: Int, d: Int): Int {
      val result =
        l_2.w(b).plus(a).plus(c).plus(d)
      return result
    }

    @JvmStatic
    fun concat(id: Long, a: String, b: String, c: String): StringBuilder {
      return StringBuilder(a).append(id).append(b).append(c)
    }

    @JvmStatic
    fun report(prefix: String, detail: String, key: String) {
      Reporter.report(key, StringBuilder(prefix).append(detail).toString())
    }
  }
}
