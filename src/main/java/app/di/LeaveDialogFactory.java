package app.di;

import android.app.Application;

import show.grip.presentation.leave.dialog.LeaveDialogViewModel;

public final class LeaveDialogFactory implements LeaveDialogViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public LeaveDialogFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * Only the Application and the caller's text are passed. The text is not checked for null or
     * empty here.
     */
    @Override
    public final LeaveDialogViewModel create(CharSequence charSequence) {
        return new LeaveDialogViewModel((Application) this.provider.appComponent.applicationProvider.get(), charSequence);
    }
}
