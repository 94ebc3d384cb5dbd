package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

/** The bottom banner's dialog: full width, wrapped height, at the bottom of the screen. */
class BottomBannerDialog(context: Context, theme: Int) : Dialog(context, theme) {
    override fun onStart() {
        super.onStart()
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
