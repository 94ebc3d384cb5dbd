// Stand-in for the Channel Talk chat SDK's language picker screen (no registry serves the SDK, and
// the in-memory chat server offers only the device's language): an empty screen that closes when
// tapped; the messenger's settings tab opens it.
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
