package app.di

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Preconditions
import talvinia.TalviNiaFragmentEntryPoint

/**
 * Hilt's fragment component (its generated `FragmentCImpl`), one per attached Hilt fragment: the
 * object a `Hilt_*` fragment base casts `generatedComponent()` to and hands itself to.
 */
class FragmentInjector(
    val applicationComponent: AppComponent,
    val activityModule: ActivityComponentImpl,
    val activityComponent: ActivityComponent,
    val fragment: Fragment,
) : FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    TalviNiaFragmentEntryPoint {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    /** Builds one fragment's component (`FragmentCBuilder`). */
    class ComponentBuilder(
        val applicationComponent: AppComponent,
        val activityModule: ActivityComponentImpl,
        val activityComponent: ActivityComponent,
    ) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = Preconditions.checkNotNull(fragment)
            return this
        }

        override fun build(): FragmentComponent {
            val fragment = checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
            return FragmentInjector(applicationComponent, activityModule, activityComponent, fragment)
        }
    }
}
