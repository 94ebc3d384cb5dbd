/*
 * Holds the dependency graph that outlives a single activity instance. Hilt gets a Builder from
 * the app graph's retainedComponentBuilder(), sets the SavedStateHandleHolder, builds this object,
 * and later asks it for an ActivityBuilder for each activity instance it hosts. Every
 * ActivityComponent built from here receives both the app graph and this retained graph, so it can
 * reach objects of either scope.
 */
package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Preconditions

/**
 * Hilt's activity-retained component (its generated `ActivityRetainedCImpl`): one per activity
 * across configuration changes, kept by Hilt's `ActivityRetainedComponentManager`. It builds the
 * [ActivityComponent] of each activity instance.
 */
class ActivityComponentImpl(
    val applicationComponent: AppComponent,
    val savedStateHandleHolder: SavedStateHandleHolder,
) : ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {

    /**
     * Created on first use and then kept, so every caller on this retained graph gets the same
     * lifecycle object.
     */
    private val retainedLifecycle: ActivityRetainedLifecycle by lazy {
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
    }

    /**
     * Hilt reads this through the entry point; it returns the one lazily made lifecycle.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    /**
     * A new builder on every call, bound to the app graph and to this retained graph. The activity
     * must be set on it before build().
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityBuilder(applicationComponent, this)

    /** The builder the root hands to Hilt's `ActivityRetainedComponentManager` (`ActivityRetainedCBuilder`). */
    class Builder(val applicationComponent: AppComponent) : ActivityRetainedComponentBuilder {
        // Null until Hilt supplies the holder; build() refuses to run without it.
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
            // Preconditions.checkNotNull throws a NullPointerException on null, so a null holder
            // is never stored.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
            return this
        }

        override fun build(): ActivityRetainedComponent {
            // Throws IllegalStateException naming SavedStateHandleHolder when the setter was not
            // called. The required order is the setter, then build.
            val savedStateHandleHolder = checkNotNull(savedStateHandleHolder) { "${SavedStateHandleHolder::class.java.canonicalName} must be set" }
            // Each build makes a new retained graph over the same app graph.
            return ActivityComponentImpl(applicationComponent, savedStateHandleHolder)
        }
    }

    /** Builds one activity's component (`ActivityCBuilder`). */
    class ActivityBuilder(
        val applicationComponent: AppComponent,
        val activityModule: ActivityComponentImpl,
    ) : ActivityComponentBuilder {
        /**
         * Null until activity() is called.
         */
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            // A null activity throws here rather than at build().
            this.activity = Preconditions.checkNotNull(activity)
            return this
        }

        override fun build(): dagger.hilt.android.components.ActivityComponent {
            // Same rule as the retained builder: activity() must come before build(), or this
            // throws naming Activity.
            val activity = checkNotNull(activity) { "${Activity::class.java.canonicalName} must be set" }
            // activityModule is this retained graph, passed down together with the app graph and
            // the activity.
            return ActivityComponent(applicationComponent, activityModule, activity)
        }
    }
}
