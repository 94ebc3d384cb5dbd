// Stand-in for the Channel Talk SDK's chat message action listener (no registry serves the SDK):
// the chat screen's rows report taps to it; no chat opens here (ChannelIO.boot never boots), so
// it has no members the app calls.
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder

interface OnMessageActionListener
