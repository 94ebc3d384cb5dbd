/*
 * Makes ContentReportViewModel instances from the application, a throwable message mapper and the
 * single view model the caller passes.
 */
package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.report.ContentReportViewModel;

public final class ReportScreenFactory implements ContentReportViewModel.ContentReportViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public ReportScreenFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public ContentReportViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable) {
        // create takes only one argument, so everything else the view model needs must be
        // reachable from the app component.
        return new ContentReportViewModel(component.appComponent.applicationProvider.get(), component.appComponent.throwableMessageMapperProvider.get(), commonBrabeLiaViewModelUnstable);
    }
}
