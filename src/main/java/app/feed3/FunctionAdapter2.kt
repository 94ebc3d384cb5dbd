/*
 * Wraps one function so that it can be passed wherever g_2, o_2, Action1 or q_2 is expected. In
 * accept, apply_2 and test, every kind branch calls function with t. The kind value therefore
 * never changes a result in the code here. Only call routes differently: it goes through
 * ChatPresenter.r.
 */
package app.feed3

import Py.g_2
import Py.o_2
import Py.q_2
import rx.functions.Action1
import io.channel.plugin.android.feature.chat.ChatPresenter

internal class FunctionAdapter2<T: Any, R>(
    private val kind: Int,
    private val function: (T) -> R
) : g_2<T, R>, o_2<T>, Action1<T>, q_2<T> {
    override fun accept(t: T) {
        when (kind) {
            3, 4, 6, 7, 8, 16, 17, 22, 23, 24, 25 -> {
                this.function(t)
            }
            else -> function(t)
        }
    }

    /**
     * Every listed kind and the fallback return the same function(t) result.
     */
    override fun apply_2(t: T): R {
        when (kind) {
            0 -> {
                return this.function(t)
            }
            1 -> {
                return this.function(t)
            }
            2 -> {
                return this.function(t)
            }
            5 -> {
                return this.function(t)
            }
            9 -> {
                return this.function(t)
            }
            10 -> {
                return this.function(t)
            }
            11 -> {
                return this.function(t)
            }
            12 -> {
                return this.function(t)
            }
            13 -> {
                return this.function(t)
            }
            14 -> {
                return this.function(t)
            }
            19 -> {
                return this.function(t)
            }
            20 -> {
                return this.function(t)
            }
            21 -> {
                return this.function(t)
            }
            27 -> {
                return this.function(t)
            }
        }
        return this.function(t)
    }

    override fun call(t: T) {
        // Hands both the function and the argument to ChatPresenter.r instead of invoking the
        // function here.
        ChatPresenter.r(this.function, t)
    }

    override fun test(t: T): Boolean {
        when (kind) {
            18 -> {
                // The result must be a Boolean. If the function returns any other type, the cast
                // throws ClassCastException.
                return this.function(t) as Boolean
            }
        }
        return this.function(t) as Boolean
    }
}
