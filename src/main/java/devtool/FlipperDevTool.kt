package devtool

import okhttp3.OkHttpClient

/**
 * Stand-in for the Flipper debugging bridge, which talks to the Flipper desktop program over adb.
 * No desktop program is attached here, so this is the release form: it starts no client and adds no
 * network plugin to the clients that it is handed.
 */
class FlipperDevTool {

    fun init() = Unit

    fun configure(builder: OkHttpClient.Builder) = builder
}
