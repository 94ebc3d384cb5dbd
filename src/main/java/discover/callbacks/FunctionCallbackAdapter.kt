/*
 * Lets one function serve callers of apply_2 and accept. apply_2 casts the function's result by
 * kind: 0 to Response2, 2 to Int, 6 to Jy.f_2, 7 to String, and any other kind to Boolean. accept
 * drops the result.
 */
package discover.callbacks

import response.Response2

class FunctionCallbackAdapter(
    private val kind: Int,
    private val function: Fz.l_2
) : Py.o_2, Py.g_2 {

    override fun apply_2(arg: Any): Any? {
        return when (kind) {
            0 -> function.invoke_2(arg) as Response2
            2 -> function.invoke_2(arg) as Int
            5 -> function.invoke_2(arg) as Boolean
            6 -> function.invoke_2(arg) as Jy.f_2
            7 -> function.invoke_2(arg) as String
            11 -> function.invoke_2(arg) as Boolean
            else -> function.invoke_2(arg) as Boolean
        }
    }

    override fun accept(arg: Any?) {
        function.invoke_2(arg)
    }
}
