/*
 * Adapts one Kotlin function, [delegate], to the Consumer2 and Function2 interfaces, and [caseId]
 * tells the uses apart. accept forwards its value and drops the result. apply forwards its
 * argument and casts the result to the type chosen for that case id. The two methods never call
 * each other, and each reads only the two constructor fields.
 */
package app.rx.adapter

import android.net.Uri
import co.dalleno.booster.ui.banner.view.BoosterBannerView
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import stream.model.ValidateCoverImageResultModel
import app.model7.DiscoverEntryProductCategory
import reactive.AsyncResult
import reactive.ConfigModel
import rxfunctions.Consumer2
import rxfunctions.Function2
import sources.DataStream

// Passes values to [delegate]; [caseId] picks the type the result is cast to.
class BoosterConsumerAdapter(
  @JvmField val caseId: Int,
  @JvmField val delegate: Function1<Any?, Any?>,
) : Consumer2<Any?>, Function2<Any, Any?> {
  /**
   * Every branch forwards t unchanged and ignores what delegate returns, so caseId changes nothing
   * here except the extra read in case 17. Any exception from delegate reaches the caller.
   */
  override fun accept(t: Any?) {
    when (caseId) {
      0 -> {
        delegate.invoke(t)
      }

      1 -> {
        delegate.invoke(t)
      }

      4 -> {
        delegate.invoke(t)
      }

      8 -> {
        delegate.invoke(t)
      }

      17 -> {
        // Reads the activity's companion before delegating.
        InAppMessageActivity.Companion
        delegate.invoke(t)
      }

      18 -> {
        delegate.invoke(t)
      }

      else -> {
        delegate.invoke(t)
      }
    }
  }

  /**
   * The cast checks the delegate's result and does not convert it. With caseId 3, a result of 5L
   * is returned as is, while an Int 5 throws ClassCastException. Null passes every branch because
   * each target type is nullable.
   */
  override fun apply(p0: Any): Any? {
    return when (caseId) {
      2 -> {
        delegate.invoke(p0) as DataStream<*>?
      }

      3 -> {
        delegate.invoke(p0) as Long?
      }

      5 -> {
        delegate.invoke(p0) as ConfigModel?
      }

      6 -> {
        delegate.invoke(p0) as Boolean?
      }

      7 -> {
        delegate.invoke(p0) as Uri?
      }

      9 -> {
        delegate.invoke(p0) as Uri?
      }

      10 -> {
        delegate.invoke(p0) as Uri?
      }

      11 -> {
        delegate.invoke(p0) as ValidateCoverImageResultModel?
      }

      12 -> {
        delegate.invoke(p0) as DiscoverEntryProductCategory?
      }

      13 -> {
        // The List, DataStream and AsyncResult casts check only the outer class; element and type
        // arguments are erased and not verified.
        delegate.invoke(p0) as List<*>?
      }

      14 -> {
        delegate.invoke(p0) as ConfigModel?
      }

      15 -> {
        delegate.invoke(p0) as List<*>?
      }

      16 -> {
        delegate.invoke(p0) as Boolean?
      }

      19 -> {
        delegate.invoke(p0) as String?
      }

      20 -> {
        // Reads the banner view's static field before delegating.
        BoosterBannerView.DEFAULT_ID
        delegate.invoke(p0) as String?
      }

      21 -> {
        delegate.invoke(p0) as List<*>?
      }

      22 -> {
        delegate.invoke(p0) as Boolean?
      }

      23 -> {
        delegate.invoke(p0) as Int?
      }

      25 -> {
        delegate.invoke(p0) as List<*>?
      }

      26 -> {
        delegate.invoke(p0) as AsyncResult<*>?
      }

      else -> {
        // Any id not listed here lands in this branch, including ids such as 0 or 17 that accept
        // handles, and its result must be a Boolean or null.
        delegate.invoke(p0) as Boolean?
      }
    }
  }
}
