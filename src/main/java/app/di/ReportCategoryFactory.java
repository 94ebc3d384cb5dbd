/*
 * Provides TextReportDialogViewModel instances for a chosen ReportCategory. Each one gets the
 * application and shared repository from the graph plus the caller's view model.
 */
package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.domain.model.ReportCategory;
import show.grip.presentation.report.TextReportDialogViewModel;

public final class ReportCategoryFactory implements TextReportDialogViewModel.TextReportDialogViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public ReportCategoryFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public TextReportDialogViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, ReportCategory category) {
        // The category given to create is the last constructor argument and is passed without
        // checks. The shared repository comes from getSharedRepository rather than a provider
        // field.
        return new TextReportDialogViewModel(component.appComponent.applicationProvider.get(), component.appComponent.getSharedRepository(), commonBrabeLiaViewModelUnstable, category);
    }
}
