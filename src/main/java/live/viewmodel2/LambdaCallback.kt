/*
 * Adapts one untyped lambda to Predicate2, Function2, Consumer2, Action1 and the Play services
 * OnSuccessListener, so one wrapper fits whichever callback API receives it. The kind number
 * matters only in apply, where it picks the type the lambda's result is cast to; the other methods
 * behave alike for every kind.
 */
package live.viewmodel2

import reactive.ConfigModel
import reactive.ImageLoadResult
import reactive.ListResult
import reactive.Maybe
import functions.Consumer2
import kotlin.jvm.functions.Function2
import filter2.Predicate2
import android.graphics.drawable.Drawable
import app.model7.ActivatedProduct
import com.google.android.gms.tasks.OnSuccessListener
import rx.functions.Action1
import deeplink2.GripLiveExternalDeepLink
import io.channel.plugin.android.base.view.BaseActivity
import reactive2.Publisher

class LambdaCallback(
        val kind: Int,
        val function: (Any?) -> Any?
) : Predicate2<Any>, Function2<Any, Any?>, Consumer2<Any?>, Action1<Any?>,
        OnSuccessListener<Any?> {
    override fun call(p0: Any?) {
        // There is no kind-specific case: every kind passes the function and p0 on to
        // BaseActivity.m.
        when (kind) {
            else -> BaseActivity.m(function, p0)
        }
    }

    override fun test(p0: Any): Boolean {
        return when (kind) {
            0 -> function.invoke(p0) as Boolean
            else -> function(p0) as Boolean
        }
    }

    override fun accept(p0: Any?) {
        // All listed kinds and the else branch run the same call and discard its result.
        when (kind) {
            2 -> {
                function(p0)
            }
            4 -> {
                function(p0)
            }
            13 -> {
                function(p0)
            }
            16 -> {
                function(p0)
            }
            21 -> {
                function(p0)
            }
            22 -> {
                function(p0)
            }
            else -> {
                function(p0)
            }
        }
    }

    override fun apply(p0: Any): Any? {
        // Kinds 17, 19, 20 and 26 expect a ConfigModel and 1 and 25 a Maybe; any unlisted kind,
        // such as 0 or 6, must yield a GripLiveExternalDeepLink, and a null or mismatched result
        // makes the cast throw.
        return when (kind) {
            1 -> function(p0) as Maybe<*>
            3 -> function(p0) as ListResult<*>
            5 -> function(p0) as Float
            7 -> function(p0) as Publisher<*>
            8 -> function(p0) as Boolean
            9 -> function(p0) as Publisher<*>
            10 -> function(p0) as List<*>
            11 -> function(p0) as Publisher<*>
            12 -> function(p0) as Publisher<*>
            14 -> function(p0) as ActivatedProduct

            15 -> function(p0) as ImageLoadResult
            17 -> function(p0) as ConfigModel
                19 -> function(p0) as ConfigModel
                20 -> function(p0) as ConfigModel
                23 -> function(p0) as Drawable
                25 -> function(p0) as Maybe<*>
                26 -> function(p0) as ConfigModel
                18 -> function(p0) as Publisher<*>
                else -> function(p0) as GripLiveExternalDeepLink
        }


    }

    override fun onSuccess(p0: Any?) {
        // Runs the lambda for every kind, dropping its result.
        function(p0)
    }
}
