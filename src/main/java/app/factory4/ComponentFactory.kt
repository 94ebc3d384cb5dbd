package app.factory4

import android.content.Context
import component.ContextComponent
import javax.inject.Provider as a_2
import profile.ProfileRootChecker

object ComponentFactory : a_2<ContextComponent> {

    @JvmStatic
    fun create(rootChecker: ProfileRootChecker, context: Context): ContextComponent {
        return ContextComponent(context)
    }
}
