/*
 * Implements three callbacks on one stored `target`. The tab callback reads `target` as a nullable
 * title list, and `accept` either opens the cart and logs a "cart" click (id 0) or closes the
 * discover dialog. `invoke` passes the target's `f` to the argument's `f`.
 */
package app.mypage.listener

import K2.A_2
import N2.p_2
import U2.h0_2
import com.google.android.material.tabs.TabLayout
import show.grip.presentation.main.discover.dialog.DiscoverDialogViewModel
import show.grip.presentation.main.mypage.MyPageViewModel
import sz.F_2

class MyPageTabConsumer(val target: Any?, val id: Int) :
    Py.g_2<Any?>, p_2.a_2<Any?>, com.google.android.material.tabs.g_2.b_2 {

    override fun a(tab: TabLayout.g_2, position: Int) {
        val titles = target as List<*>?
        tab.b(if (titles != null) F_2.O(position, titles) as String? else null)
    }

    override fun accept(p1: Any?) {
        when (id) {
            0 -> {
                val viewModel = target as MyPageViewModel
                viewModel.cartNavigator.navigate()
                MyPageViewModel.logClick(viewModel, "cart")
            }
            else -> (target as DiscoverDialogViewModel).navigator.close()
        }
    }

    override fun invoke(p1: Any?) {
        (p1 as A_2.c_2).f((target as h0_2).f)
    }
}
