/*
 * Wraps the given context in a new ContextComponent; the target argument is ignored.
 */
package profile

import android.content.Context
import appcontext.ContextComponent
import di.Provider

object SecondComponentFactory : Provider {
    @JvmStatic
    fun createComponent(target: ProfileRootChecker, context: Context): ContextComponent {
        return ContextComponent(context)
    }
}
