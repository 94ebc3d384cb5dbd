/*
 * Wraps the system PowerManager, fetched from the context, in a new PowerComponent; the target
 * argument is unused.
 */
package profile

import android.content.Context
import android.os.PowerManager
import di.Provider
import lifecycle.PowerComponent

object PowerManagerComponentFactory : Provider {
    @JvmStatic
    fun createComponent(target: ProfileRootChecker, context: Context): PowerComponent {
        return PowerComponent(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
    }
}
