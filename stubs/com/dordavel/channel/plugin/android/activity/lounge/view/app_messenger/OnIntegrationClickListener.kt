// Stand-in for the Channel Talk chat SDK's click listener of the lounge contact buttons (no
// registry serves the SDK).
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

interface OnIntegrationClickListener {
    fun onCallClick(number: String)
    fun onLinkClick(link: String?)
    fun onMessengerClick(name: String)
}
