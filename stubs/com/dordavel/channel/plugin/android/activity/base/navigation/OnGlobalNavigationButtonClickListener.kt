// Stand-in for the Channel Talk chat SDK's navigation-bar button listener (no registry serves the
// SDK): the bar reports which of its buttons was clicked.
package com.dordavel.channel.plugin.android.activity.base.navigation

interface OnGlobalNavigationButtonClickListener {
    fun onGlobalNavigationButtonClick(button: GlobalNavigation.Button)
}
