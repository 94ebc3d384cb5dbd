// Stand-in for the Channel Talk chat SDK's in-app popup payload (see ChannelIO.kt); no chat server
// sends popups here, so none is ever made.
package com.dordavel.channel.plugin.android.open.model

class PopupData
