/*
 * Wraps [delegate] so it can serve as a Consumer2 or a Function2, with [caseId] telling the uses
 * apart. accept hands its value straight to delegate. apply does the same and then casts the
 * result to the type chosen for that case id.
 */
package app.rx.adapter

import android.net.Uri
import boosterdata.BoosterModel
import app.main.navigation.LoadMoreType
import reactive.AsyncResult
import reactive.ConfigModel
import rxfunctions.Consumer2
import rxfunctions.Function2

// Passes values to [delegate]; [caseId] picks the type the result is cast to.
class ConsumerFunctionAdapter(
  @JvmField val caseId: Int,
  @JvmField val delegate: Function1<Any?, Any?>,
) : Consumer2<Any?>, Function2<Any, Any?> {
  /**
   * All branches, the else included, behave the same: t goes to delegate and the return value is
   * dropped.
   */
  override fun accept(t: Any?) {
    when (caseId) {
      0 -> {
        delegate.invoke(t)
      }

      2 -> {
        delegate.invoke(t)
      }

      3 -> {
        delegate.invoke(t)
      }

      7 -> {
        delegate.invoke(t)
      }

      15 -> {
        delegate.invoke(t)
      }

      else -> {
        delegate.invoke(t)
      }
    }
  }

  /**
   * A result of the wrong class throws ClassCastException, and null is returned as null. Ids 0, 2,
   * 3, 7 and 15, and any other unlisted id, reach else and need an Int, so caseId 2 with a
   * delegate returning 7 yields 7.
   */
  override fun apply(p0: Any): Any? {
    return when (caseId) {
      1 -> {
        delegate.invoke(p0) as AsyncResult<*>?
      }

      4 -> {
        delegate.invoke(p0) as Uri?
      }

      5 -> {
        delegate.invoke(p0) as String?
      }

      6 -> {
        delegate.invoke(p0) as Boolean?
      }

      8 -> {
        delegate.invoke(p0) as List<*>?
      }

      9 -> {
        delegate.invoke(p0) as AsyncResult<*>?
      }

      10 -> {
        delegate.invoke(p0) as LoadMoreType?
      }

      11 -> {
        delegate.invoke(p0) as String?
      }

      12 -> {
        delegate.invoke(p0) as CharSequence?
      }

      13 -> {
        delegate.invoke(p0) as BoosterModel?
      }

      14 -> {
        delegate.invoke(p0) as Boolean?
      }

      17 -> {
        delegate.invoke(p0) as ConfigModel?
      }

      18 -> {
        delegate.invoke(p0) as Int?
      }

      19 -> {
        delegate.invoke(p0) as LoadMoreType?
      }

      20 -> {
        delegate.invoke(p0) as CharSequence?
      }

      else -> {
        delegate.invoke(p0) as Int?
      }
    }
  }
}
