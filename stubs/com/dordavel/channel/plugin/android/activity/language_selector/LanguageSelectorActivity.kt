// Stand-in for the Channel Talk chat SDK's language picker screen (no registry serves the SDK, and
// no chat server is here to offer languages): an empty screen that closes when tapped. Nothing here
// opens it, as the messenger never boots, so the manifest does not declare it.
package com.dordavel.channel.plugin.android.activity.language_selector

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

class LanguageSelectorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { setOnClickListener { finish() } })
    }
}
