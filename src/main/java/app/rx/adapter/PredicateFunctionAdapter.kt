/*
 * Lets one [delegate] act as a Consumer2, a Function2 or a Predicate2, with [caseId] choosing how
 * apply casts the delegate's result. accept passes its value on and drops the result. apply
 * returns the result cast to the case's type, and test requires the result to be a Boolean.
 */
package app.rx.adapter

import android.net.Uri
import reactive.AsyncResult
import reactive.ConfigModel
import reactive.ImageLoadResult
import results.ResultWrapper
import rxfunctions.Consumer2
import rxfunctions.Function2
import rxfunctions.Predicate2
import sources.DataStream

// Passes values to [delegate]; [caseId] picks the type the result is cast to.
class PredicateFunctionAdapter(
  @JvmField val caseId: Int,
  @JvmField val delegate: Function1<Any?, Any?>,
) : Consumer2<Any?>, Function2<Any, Any?>, Predicate2<Any> {
  /**
   * Each branch makes the same call, so caseId has no effect on accept.
   */
  override fun accept(t: Any?) {
    when (caseId) {
      0 -> {
        delegate.invoke(t)
      }

      9 -> {
        delegate.invoke(t)
      }

      15 -> {
        delegate.invoke(t)
      }

      17 -> {
        delegate.invoke(t)
      }

      else -> {
        delegate.invoke(t)
      }
    }
  }

  /**
   * The cast checks and does not convert: with caseId 3 a Long result passes, while an Int throws.
   * Unlisted ids, such as 2, 5 and 11 used by test, fall to else and need a Boolean or null.
   */
  override fun apply(p0: Any): Any? {
    return when (caseId) {
      1 -> {
        delegate.invoke(p0) as ResultWrapper<*>?
      }

      3 -> {
        delegate.invoke(p0) as Long?
      }

      4 -> {
        delegate.invoke(p0) as AsyncResult<*>?
      }

      6 -> {
        delegate.invoke(p0) as DataStream<*>?
      }

      7 -> {
        delegate.invoke(p0) as ConfigModel?
      }

      8 -> {
        delegate.invoke(p0) as Uri?
      }

      10 -> {
        delegate.invoke(p0) as ConfigModel?
      }

      12 -> {
        delegate.invoke(p0) as DataStream<*>?
      }

      13 -> {
        delegate.invoke(p0) as ImageLoadResult?
      }

      14 -> {
        delegate.invoke(p0) as List<*>?
      }

      16 -> {
        delegate.invoke(p0) as List<*>?
      }

      18 -> {
        delegate.invoke(p0) as Int?
      }

      20 -> {
        delegate.invoke(p0) as AsyncResult<*>?
      }

      else -> {
        delegate.invoke(p0) as Boolean?
      }
    }
  }

  /**
   * Unlike apply, the cast here is to a non-null Boolean, so a null result throws as well as a
   * non-Boolean one. Every branch does the same cast.
   */
  override fun test(p0: Any): Boolean {
    return when (caseId) {
      2 -> {
        delegate.invoke(p0) as Boolean
      }

      5 -> {
        delegate.invoke(p0) as Boolean
      }

      11 -> {
        delegate.invoke(p0) as Boolean
      }

      else -> {
        delegate.invoke(p0) as Boolean
      }
    }
  }
}
