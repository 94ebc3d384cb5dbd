// Stand-in for the Channel Talk chat SDK's base activity (no registry serves the SDK): makes the view
// binding of its type argument (its static inflate) and shows it, then hands over to
// onActivityCreate (false finishes it); reads string extras, plays the transition it closes with
// and tints the status bar with the channel's colour or leaves it light. The navigation bar's exit
// button closes it.
package io.channel.plugin.android.base.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.store.ChannelStore
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<T : ViewBinding> : Activity(), OnGlobalNavigationButtonClickListener {
    lateinit var binding: T
        private set

    val context: Context
        get() = this

    private var outTransition = Transition.NONE

    abstract fun onActivityCreate(savedInstanceState: Bundle?): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
        setContentView(binding.root)
        if (!onActivityCreate(savedInstanceState)) finish()
    }

    fun getString(key: String): String? = intent?.getStringExtra(key)

    fun setOutTransition(transition: Transition) {
        outTransition = transition
    }

    /** With [themed], the status bar takes the channel's colour; without, it is white. */
    fun setThemedStatusBarColor(themed: Boolean) {
        val channel = ChannelStore.get().channelState.get()
        window.statusBarColor = if (themed || channel == null) android.graphics.Color.WHITE else channel.color or 0xFF000000.toInt()
    }

    override fun onGlobalNavigationButtonClick(button: GlobalNavigation.Button) {
        if (button == GlobalNavigation.Button.EXIT) finish()
    }

    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        if (outTransition == Transition.SLIDE_FROM_BOTTOM) overridePendingTransition(0, android.R.anim.fade_out)
    }
}
