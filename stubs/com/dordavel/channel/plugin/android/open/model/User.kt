// Stand-in for the Channel Talk chat SDK's booted user (see ChannelIO.kt); the stand-in never boots,
// so none is ever made.
package com.dordavel.channel.plugin.android.open.model

class User
