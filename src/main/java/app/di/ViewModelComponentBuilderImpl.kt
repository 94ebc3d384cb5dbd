/*
 * Collects one view model's saved-state handle and lifecycle through two chaining setters, and
 * only then builds a ViewModelComponentImpl. That component also carries the app component and the
 * activity component this builder was made with. Both setters must run before build().
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

/**
 * Builds the view-model component of one Hilt view model (Hilt's generated `ViewModelCBuilder`),
 * on the app graph and the activity-retained graph.
 */
class ViewModelComponentBuilderImpl(
    val applicationComponent: AppComponent,
    val activityModule: ActivityComponentImpl,
) : ViewModelComponentBuilder {
    /**
     * Both fields stay null until their setters run, and build() needs both of them.
     */
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = Preconditions.checkNotNull(handle)
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
        return this
    }

    override fun build(): ViewModelComponent {
        // A missing value makes build() throw IllegalStateException naming that class, before any
        // component is created; the handle is checked first.
        val savedStateHandle = checkNotNull(savedStateHandle) { "${SavedStateHandle::class.java.canonicalName} must be set" }
        val viewModelLifecycle = checkNotNull(viewModelLifecycle) { "${ViewModelLifecycle::class.java.canonicalName} must be set" }
        return ViewModelComponentImpl(applicationComponent, activityModule, savedStateHandle, viewModelLifecycle)
    }
}
