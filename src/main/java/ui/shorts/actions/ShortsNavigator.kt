/*
 * Bundles a fragment manager, a selection callback, a Context and a NavController lookup, plus a
 * red-span helper.
 */
package ui.shorts.actions

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.calvira.CalviRaCallback
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel

class ShortsNavigator(
    requireContext: CalviRaListFragment.RequireContextRef,
    val fragmentManager: FragmentManager,
    eventReceiver: CalviRaListViewModel,
    findNavController: CalviRaListFragment.FragmentViewOwnerRef
) {
    val eventReceiver: CalviRaCallback = eventReceiver
    val findNavController: () -> NavController = findNavController
    /**
     * requireContext is invoked once here and its Context is kept for the object's lifetime, while
     * findNavController stays unevaluated until called.
     */
    val context: Context = requireContext()

    companion object {
        @JvmStatic
        fun createRedSpan(text: String): SpannableString {
            return SpannableString(text).apply {
                // The span covers 0 until text.length, for example 0..5 for "Hello";
                // exclusive-exclusive means text later inserted at either end is not colored.
                setSpan(ForegroundColorSpan(Color.RED), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

}
