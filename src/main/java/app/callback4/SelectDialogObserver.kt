/*
 * Observer whose kind fixes its job: kind 0 ignores the value and shows a dialog through the
 * shopping fragment's dialog manager, while other kinds pass each value to a lambda held in
 * target.
 */
package app.callback4

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import fragmentutil.dialogFragmentManager
import show.grip.presentation.main.mypage.myshopping.MyShoppingFragment

// kind 0 opens the sign-in selection dialog, any other kind forwards the value to a callback.
class SelectDialogObserver(
    private val target: Any?,
    private val kind: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val dialogFragment = AlmeLiaDialogFragment().apply {
                    // The dialog is given a null referrer.
                    arguments = bundleOf("referrer" to null)
                }
                dialogFragment.showDialog((target as MyShoppingFragment).dialogFragmentManager(), null)
            }
            else -> {
                // Unchecked cast: a target that is not a one-argument function fails here.
                val callback = target as (Any?) -> Any?
                callback(value)
            }
        }
    }
}
