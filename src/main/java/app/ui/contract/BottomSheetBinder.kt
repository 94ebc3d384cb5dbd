package app.ui.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.ui.binding.TabPagerBinding2
import app.ui.flipper.ReviewTabsAdapter as SheetPagerAdapter
import tabs.SwitcherController

internal object BottomSheetBinder {
    fun inflate2(inf: LayoutInflater, parent: ViewGroup?, fm: FragmentManager): TabPagerBinding2 {
        val vb = DataBindingUtil.inflate<TabPagerBinding2>(inf, 2131559291, parent, false)
        val maxHeight2 = vb.container
        // Sheet takes 70% of the screen height
        maxHeight2.layoutParams.height = (vb.container.context.resources.displayMetrics.heightPixels * 0.7f).toInt()
        val sheetPagerAdapter = SheetPagerAdapter(fm)
        val viewSwitcher = vb.viewSwitcher
        viewSwitcher.adapter = sheetPagerAdapter
        // Tabs are linked to the switcher after its adapter is set, so attach sees the adapter's
        // pages.
        val controller = SwitcherController(vb.tabLayout, vb.viewSwitcher, null)
        controller.attach()
        return vb
    }
}
