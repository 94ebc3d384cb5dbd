/*
 * Adjusts GripTabLayout's tabs: each new tab's text view gets a 56dp minimum width and
 * horizontally centred text. If the custom view has no such text view, the tab is returned
 * unchanged.
 */
package show.grip.presentation.shared.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import app.common2.dp

class SearchTabLayout : GripTabLayout {

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

	override fun newTab(): TabLayout.Tab {
		val tab = super.newTab()

		val tabTextView = tab.customView?.findViewById(android.R.id.text1) as TextView?
		if (tabTextView != null) {
			tabTextView.minWidth = 56.dp
			tabTextView.gravity = Gravity.CENTER_HORIZONTAL
		}

		return tab
	}
}
