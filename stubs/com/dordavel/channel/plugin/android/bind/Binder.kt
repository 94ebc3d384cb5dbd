// Stand-in for the Channel Talk chat SDK's binding handle (no registry serves the SDK): whatever a
// view or presenter binds to a store is released with unbind, or, once tied to a view with bind,
// when that view leaves its window.
package com.dordavel.channel.plugin.android.bind

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import io.channel.plugin.android.base.presenter.BasePresenter

abstract class Binder {
    abstract fun unbind()

    /** Whether the binding still has work to do (a store binding always has; a request until answered). */
    open val isRunning: Boolean
        get() = true

    /** Ties this binding to [view] under the name [action]; it ends when the view leaves its window. */
    @Suppress("UNUSED_PARAMETER")
    fun bind(view: View, action: BindAction): Binder = bind(view)

    /** Ties this binding to [presenter] under the name [action]; it ends with the presenter's bindings. */
    fun bind(presenter: BasePresenter, action: BindAction): Binder {
        presenter.addBinder(this, action)
        return this
    }

    /** Ties this binding to [presenter]; it ends with the presenter's bindings. */
    fun bind(presenter: BasePresenter): Binder {
        presenter.addBinder(this, null)
        return this
    }

    /** Ties this binding to [activity]; it ends when the activity is destroyed. */
    fun bind(activity: Activity): Binder {
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(destroyed: Activity) {
                if (destroyed !== activity) return
                activity.application.unregisterActivityLifecycleCallbacks(this)
                unbind()
            }

            override fun onActivityCreated(a: Activity, state: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
        })
        return this
    }

    fun bind(view: View): Binder {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                unbind()
            }
        })
        return this
    }
}
