/*
 * Creates ContentTagFragment objects. It combines the Application and error message mapper from
 * the graph with newly built classification and shopping-count use cases, then adds the caller's
 * view models, saved state handle and j.
 */
package app.di;


import androidx.lifecycle.SavedStateHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.scheme.viewmodel.SchemeViewModel;
import app.usecase.ClassificationUseCase4;
import app.usecase.GetClassificationUseCase3;
import app.usecase.GetShoppingCountUseCase;

import show.grip.presentation.contenttag.ContentTagFragment;
import show.grip.presentation.contenttag.ContentTagNavigatorViewModel;

public final class ContentTagFactory implements ContentTagFragment.Factory {
    /**
     * Graph entry used by create; final and assigned once.
     */
    public final FragmentInjector.SwitchingProvider component;

    public ContentTagFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * The timeline API provider is read once per use case, so get() is called on it twice for each
     * create; j goes last, after the saved state handle.
     */
    @Override
    public final ContentTagFragment create(SchemeViewModel schemeViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, ContentTagNavigatorViewModel contentTagNavigatorViewModel, SavedStateHandle savedStateHandle, long j) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // Both tag use cases are created new on each call over the classification repository
        // (TimelineApi); the cart count reads the notification repository.
        return new ContentTagFragment(switchingProvider.appComponent.applicationProvider.get(), new GetClassificationUseCase3(switchingProvider.appComponent.timelineApiProvider.get()), new ClassificationUseCase4(switchingProvider.appComponent.timelineApiProvider.get()), new GetShoppingCountUseCase(switchingProvider.appComponent.notificationApiProvider.get()), switchingProvider.appComponent.throwableMessageMapperProvider.get(), schemeViewModel, commonBrabeLiaViewModel, contentTagNavigatorViewModel, savedStateHandle, j);
    }
}
