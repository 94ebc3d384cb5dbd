package app.di

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import show.grip.presentation.MainActivity

/**
 * Hilt's activity component base (its generated `ActivityC`): the entry points Hilt's managers cast
 * an activity's component to. [ActivityComponent] is the one implementation.
 */
abstract class FragmentComponentBase :
    dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {

    abstract fun injectMainActivity(mainActivity: MainActivity)

    abstract fun viewBuilder(): ComponentHolder2
}
