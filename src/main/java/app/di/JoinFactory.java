package app.di;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.domain.model.JoinInfo;
import show.grip.presentation.join.JoinViewModel;
import app.scheme.viewmodel.SchemeViewModel;

public final class JoinFactory implements JoinViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public JoinFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * The view model's repositories, use cases and loggers come from the app component; the
     * screen's activity view models, join info and scheme are passed per call.
     */
    @Override
    public final JoinViewModel create(CommonBrabeLiaViewModel CommonBrabeLiaViewModel, JoinViewModel.JoinView JoinNavigator, SchemeViewModel schemeViewModel, JoinInfo JoinInfo, String str) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        return switchingProvider.appComponent.createJoinViewModel(CommonBrabeLiaViewModel, JoinNavigator, schemeViewModel, JoinInfo, str);
    }
}
