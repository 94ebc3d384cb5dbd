/*
 * Creates MyContentsViewModel objects. create builds five content use cases on the gauge call
 * factory and takes the user name, auto-play, error mapping and logging dependencies from the
 * graph. It then appends the caller's four view-model and lifecycle arguments.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.main.navigation.ContentActionViewModel;
import app.usecase.ContentByIdUseCase;
import app.usecase.ContentByIdUseCase4;
import app.usecase.ContentToggleUseCase;
import app.usecase.GetContent;
import app.usecase.GetContentsUseCase2;

import show.grip.presentation.contents.my.MyContentsNavigatorViewModel;
import show.grip.presentation.contents.my.MyContentsViewModel;

public final class MyContentsFactory implements MyContentsViewModel.ViewModelFactory {
    /**
     * Components read by create; final, set by the constructor.
     */
    public final FragmentInjector.SwitchingProvider component;

    public MyContentsFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * Every call constructs a new view model together with new instances of all five content use
     * cases.
     */
    @Override
    public final MyContentsViewModel create(ContentActionViewModel contentActionViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, MyContentsNavigatorViewModel myContentsNavigatorViewModel, LifecycleHandle lifecycleHandle) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // get() is called on the gauge call factory provider five times, once per use case,
        // through the nested component; the Application instead comes through the top-level
        // appComponent field. The lifecycle handle is the last argument.
        return new MyContentsViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), new ContentToggleUseCase(switchingProvider.component.appComponent.gaugeCallFactoryProvider.get()), new GetContentsUseCase2(switchingProvider.component.appComponent.gaugeCallFactoryProvider.get()), new ContentByIdUseCase(switchingProvider.component.appComponent.gaugeCallFactoryProvider.get()), new ContentByIdUseCase4(switchingProvider.component.appComponent.gaugeCallFactoryProvider.get()), new GetContent(switchingProvider.component.appComponent.gaugeCallFactoryProvider.get()), switchingProvider.parentComponent.autoPlayOnDataProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), contentActionViewModel, commonBrabeLiaViewModel, myContentsNavigatorViewModel, lifecycleHandle);
    }
}
