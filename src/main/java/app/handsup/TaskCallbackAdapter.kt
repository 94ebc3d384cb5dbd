/*
 * Lets one function serve callers of apply_2, accept and the task OnSuccessListener. apply_2 casts
 * the function's result to a type chosen by kind, and unlisted kinds use the last cast; a mismatch
 * throws ClassCastException. accept and onSuccess call the function and drop its result.
 */
package app.handsup

import com.google.android.gms.tasks.OnSuccessListener

class TaskCallbackAdapter(
    private val kind: Int,
    private val function: Fz.l_2
) : Py.o_2, Py.g_2, OnSuccessListener<Any?> {

    override fun apply_2(arg: Any): Any? {
        return when (kind) {
            0 -> function.invoke_2(arg) as List<*>
            1 -> function.invoke_2(arg) as Jy.w_2
            6 -> function.invoke_2(arg) as Boolean
            7 -> function.invoke_2(arg) as Boolean
            8 -> function.invoke_2(arg) as sF.a_2
            9 -> function.invoke_2(arg) as String
            else -> function.invoke_2(arg) as Jy.f_2
        }
    }

    override fun accept(arg: Any?) {
        function.invoke_2(arg)
    }

    override fun onSuccess(arg: Any?) {
        function.invoke_2(arg)
    }
}
