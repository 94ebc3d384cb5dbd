/*
 * Builds the product tab of search results. Each create call constructs five use cases directly:
 * two product-search ones and three keyword ones over the keyword repository. These are paired
 * with the error mapper and logger from the app component and with the caller's navigator, dialog
 * and activity view models.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GetKeyword;
import app.usecase.GetKeywords;
import app.usecase.KeywordUseCase;
import app.usecase.ProductSearchUseCase;
import app.usecase.ProductSearchUseCase2;

import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel;
import show.grip.presentation.search.result.product.SearchProductNavigatorViewModel;
import show.grip.presentation.search.result.product.SearchProductViewModel;

public final class SearchProductFactory implements SearchProductViewModel.ViewModelFactory {
    /**
     * Only this provider is held, and each dependency is fetched or built inside create, never in
     * the constructor.
     */
    public final FragmentInjector.SwitchingProvider provider;

    public SearchProductFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * ProductSearchUseCase2 takes both the product and player repositories, while
     * ProductSearchUseCase takes only the product repository. The keyword use cases are made new
     * over the keyword repository on each call, and the caller's five arguments trail.
     */
    @Override
    public final SearchProductViewModel create(CommonBrabeLiaViewModel CommonBrabeLiaViewModel, SearchProductNavigatorViewModel SearchProductNavigatorViewModel, ConfirmMessageDialogSharedViewModel ConfirmMessageDialogSharedViewModel, LifecycleHandle LifecycleHandle, String str) {
        // The product and player repositories are reached through component.appComponent, while
        // the keyword repository, mapper and logger come from the provider's own appComponent
        // field. keywordRepositoryProvider.get() is called three times and
        // productRepositoryProvider.get() twice, and whether those calls return one shared
        // repository depends on each provider. The keyword use cases must stay in the order
        // GetKeywords, KeywordUseCase, GetKeyword.
        return new SearchProductViewModel(this.provider.appComponent.applicationProvider.get(), new ProductSearchUseCase2(this.provider.component.appComponent.productRepositoryProvider.get(), this.provider.component.appComponent.playerRepositoryProvider.get()), new ProductSearchUseCase(this.provider.component.appComponent.productRepositoryProvider.get()), this.provider.appComponent.throwableMessageMapperProvider.get(), new GetKeywords(this.provider.appComponent.keywordRepositoryProvider.get()), new KeywordUseCase(this.provider.appComponent.keywordRepositoryProvider.get()), new GetKeyword(this.provider.appComponent.keywordRepositoryProvider.get()), this.provider.appComponent.loggerProvider.get(), CommonBrabeLiaViewModel, SearchProductNavigatorViewModel, ConfirmMessageDialogSharedViewModel, LifecycleHandle, str);
    }
}
