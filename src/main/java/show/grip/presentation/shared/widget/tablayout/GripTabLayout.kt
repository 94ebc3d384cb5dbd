/*
 * A TabLayout whose tabs use an inflated custom view with styled text and an optional badge. Badge
 * visibility is looked up by tab position in a SparseBooleanArray. It is set when each tab is
 * added, and again for every tab when setBadge replaces the array.
 */
package show.grip.presentation.shared.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import show.grip.R
import show.grip.R.styleable as Styleables

open class GripTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
												   defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {
	private val tabTextStyle: Int

	private var badgeStates: SparseBooleanArray

	init {
		val attributesArray = context.obtainStyledAttributes(attrs, Styleables.GripTabLayout)
		// Index 0 of the GripTabLayout styleable is read as a typeface style; when the attribute
		// is absent, the default of 0 gives normal text.
		tabTextStyle = attributesArray.getInteger(0, 0)
		attributesArray.recycle()
		badgeStates = SparseBooleanArray()
	}

	protected fun updateBadges() {
		for (i in 0 until tabCount) {
			val tab = getTabAt(i) ?: continue
			val customView = tab.customView
			customView?.let {
				val badge = it.findViewById<View>(R.id.label_view)
				// Positions missing from the array read as false, so their badge is hidden.
				badge?.visibility = if (badgeStates[i]) View.VISIBLE else View.GONE
			}
		}
	}

	final override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
		super.addTab(tab, position, setSelected)
		tab.customView?.let {
			val badge = it.findViewById<View>(R.id.label_view)
			badge?.visibility = if (badgeStates[position]) View.VISIBLE else View.GONE
		}
	}

	override fun newTab(): Tab {
		val tab = super.newTab()
		val customView = LayoutInflater.from(context).inflate(R.layout.view_tab, this, false)
		val tabTextView = customView.findViewById<TextView>(android.R.id.text1)
		tabTextView.setTextColor(tabTextColors)
		tabTextView.setTypeface(tabTextView.typeface, tabTextStyle)
		tab.customView = customView
		return tab
	}

	fun setBadge(tabItemsBadge: SparseBooleanArray) {
		// Stores the caller's array itself, so later changes the caller makes to it only show
		// after the next updateBadges call.
		badgeStates = tabItemsBadge
		updateBadges()
	}
}
