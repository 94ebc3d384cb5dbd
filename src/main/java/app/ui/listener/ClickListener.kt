/*
 * Click listener whose action depends on the tag: 0 navigates up through CalviRaDependencies, 1
 * hands the click to InstagramView.c, and any other tag cancels a CancelableDialog.
 */
package app.ui.listener

import android.view.View
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView
import widget.CancelableDialog

class ClickListener(
    any: Any,
    tag : Int,
) : View.OnClickListener{

    private val tag = tag

    private val any: Any = any

    override fun onClick(p0: View) {
        when (tag) {
            0 -> (any as CalviRaDependencies).navControllerProvider.invoke().navigateUp()
            // The clicked view is forwarded along with the receiver, since c is called statically
            // rather than on the instance.
            1 -> InstagramView.c(any as InstagramView, p0)
            else -> (any as CancelableDialog).cancel()
        }
    }

}
