/*
 * Removes every child fragment whenever this fragment pauses, running the transaction at once with
 * state loss allowed; nothing here adds the children back on resume.
 */
package co.dalleno.commons.android.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

class RemoveOnPauseHandleFragment : Fragment() {
    override fun onPause() {
        super.onPause()
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            childFragmentManager.commit(allowStateLoss = true) {
                fragments.forEach { remove(it) }
            }
            childFragmentManager.apply {
                executePendingTransactions()
            }
        }
    }
}
