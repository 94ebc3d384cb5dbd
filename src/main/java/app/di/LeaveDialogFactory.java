/*
 * Creates a LeaveCheckedViewModel from the app component's application object and a
 * caller-supplied character sequence, with nothing else injected.
 */
package app.di;

import android.app.Application;

import show.grip.presentation.leave.dialog.LeaveCheckedViewModel;

public final class LeaveDialogFactory implements LeaveCheckedViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public LeaveDialogFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final LeaveCheckedViewModel create(CharSequence charSequence) {
        return new LeaveCheckedViewModel(this.provider.appComponent.applicationProvider.get(), charSequence);
    }
}
