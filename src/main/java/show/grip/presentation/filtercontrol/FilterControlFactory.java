/*
 * Builds a FilterControlViewModel for a filter-control dialog. It keeps providers for the
 * application and logger, and at create time reads the rest from the dialog's navigation argument
 * and its shared view model.
 */
package show.grip.presentation.filtercontrol;

import android.app.Application;

import app.di.AppComponent;
import app.analytics2.GripLogger;

import javax.inject.Provider;


import app.util.ToStringHelper;

public final class FilterControlFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<GripLogger> analyticsProvider;

    public FilterControlFactory(Provider<Application> application, Provider analytics) {
        checkArgumentNotNull(1, application);
        this.applicationProvider = application;
        checkArgumentNotNull(2, analytics);
        this.analyticsProvider = analytics;
    }

    /**
     * Throws NullPointerException with the given argument index when a value is null, so a null
     * analytics provider, passed as index 2, fails with index 2 in its message.
     */
    public static void checkArgumentNotNull(int number, Object argument) {
        if (argument != null) {
            return;
        }
        throw new NullPointerException(ToStringHelper.concat(number, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }

    /** The filter control's view model, from the dialog's argument and its parent's shared view model. */
    public FilterControlViewModel create(FilterControlDialogFragment fragment) {
        // requireArguments throws if the dialog has no arguments bundle, so create can only run
        // once the fragment's navigation arguments are set.
        FilterControlDialogFragment.Param param = FilterControlDialogFragmentArgs.Companion.fromBundle(fragment.requireArguments()).getParam();
        return new FilterControlViewModel(applicationProvider.get(), analyticsProvider.get(), fragment.getSharedViewModel(),
                param.getContentId(), param.getSmoothFilter(), param.getBrightnessFilter(), param.getLutFilter(), param.isGripLiveService());
    }
}
