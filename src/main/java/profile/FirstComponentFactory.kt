/*
 * Builds a RegionResolver from the given context; the target argument is not used.
 */
package profile

import android.content.Context
import devicelocale.RegionResolver
import di.Provider

object FirstComponentFactory : Provider {
    @JvmStatic
    fun createComponent(target: ProfileRootChecker, context: Context): RegionResolver {
        return RegionResolver(context)
    }


}
