/*
 * Singleton with a static create method that builds a ContextComponent wrapping the given Android
 * Context.
 */
package app.factory4

import android.content.Context
import component.ContextComponent
import javax.inject.Provider
import profile.ProfileRootChecker

object ComponentFactory : Provider<ContextComponent> {

    @JvmStatic
    fun create(rootChecker: ProfileRootChecker, context: Context): ContextComponent {
        return ContextComponent(context)
    }
}
