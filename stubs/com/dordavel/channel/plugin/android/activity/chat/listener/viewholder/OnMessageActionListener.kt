// Stand-in for the Channel Talk SDK's chat message action listener (no registry serves the SDK):
// the SDK's chat screen's rows report taps to it; the chat screen here (activity.chat.ChatActivity)
// is a plain list that has no such rows, so it has no members the app calls.
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder

interface OnMessageActionListener
