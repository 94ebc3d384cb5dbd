/*
 * Each function wraps the Task in a TaskSource and adapts it into Uy.b_2 or Zy.a_2.
 */
package app.common2

import app.cart.putin.ForwardingCallback
import app.shopping.scroll.CallbackAdapter
import com.google.android.gms.tasks.Task

fun Task<*>.taskToCompletable(): Uy.b_2 {
    return Uy.b_2(ForwardingCallback(TaskSource(this), 8))
}

fun Task<*>.taskToSingle(): Zy.a_2<Any?> {
    return Zy.a_2(CallbackAdapter(TaskSource(this), 8))
}
