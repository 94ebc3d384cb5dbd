// Stand-in for the Channel Talk chat SDK's plain base activity (no registry serves the SDK): the screen sets its
// layout with init and starts in onCreate(), which answers false to close it at once.
package com.dordavel.channel.plugin.android.activity.base

import android.app.Activity
import android.os.Bundle

abstract class BaseActivity : Activity() {
    /** Starts the screen; false closes it. */
    abstract fun onCreate(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!onCreate()) finish()
    }

    /** Shows the screen's layout. */
    fun init(layoutResId: Int) {
        setContentView(layoutResId)
    }
}
