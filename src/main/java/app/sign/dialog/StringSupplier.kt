/*
 * A zero-argument lambda whose result depends on actionType. Code 0 confirms through the menu's
 * event receiver and returns Unit. Code 1 formats a string with arg2. Other codes join a fixed
 * fragment string and the result's detail with a newline.
 */
package app.sign.dialog

import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import signresult.SignSelectOutcome
import textres.StringHolder

/**
 * actionType에 따라 다이얼로그 문구를 만들거나 확인 동작을 실행한다.
 */
class StringSupplier(
    val actionType: Int,
    val arg1: Any?,
    val arg2: Any?,
) : () -> Any {
    override operator fun invoke(): Any {
        return when (actionType) {
            0 -> {
                (arg1 as ShortsMenuDeps).viewEventReceiver.onConfirmed(arg2 as String)
                Unit
            }

            1 -> (arg1 as StringHolder).contextProvider().getString(2132017637, arg2 as String)
            else -> (arg1 as AlmeLiaDialogFragment).getString(2132018452) +
                "\n" +
                (arg2 as SignSelectOutcome.AlmeLiaResult).detail
        }
    }
}
