/*
 * Shows a paged list of one store's products inside the user-store screen and passes product
 * selections on to navigation. The products view model is built lazily, on first access, from
 * navigation arguments, injected paging sources and three shared view models: one owned by the
 * enclosing UserStoreFragment and two owned by the activity. The binding reads that view model's
 * state. The activity-scoped navigator is handed to the products view model, and events on its
 * productEvents are observed in onViewCreated and passed to navigateToProduct.
 */
package show.grip.presentation.userstore.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import bindingutil.prepareBinding

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

import dagger.hilt.android.AndroidEntryPoint

import util.FragmentUtils.findAncestor as findParentFragment

import javax.inject.Inject

import productsargs.ViewBindingFinder

import productsbinding.ProfileStoreProductsViewBinding

import productusecase.MyProductsPagingUseCase

import productusecasefactory.UserProductsPagingUseCaseFactory

import show.grip.presentation.userstore.UserStoreSharedViewModel

import show.grip.presentation.userstore.UserStoreFragment

import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ProfileStoreProductsFragment : Hilt_ProfileStoreProductsFragment<ProfileStoreProductsViewBinding>() {
    @Inject
    lateinit var viewModelFactory: ProfileStoreProductsViewModelFactory

    @Inject
    lateinit var userProductsPagingUseCaseFactory: UserProductsPagingUseCaseFactory

    @Inject
    lateinit var myProductsPagingUseCase: MyProductsPagingUseCase

    /**
     * The owner is an ancestor UserStoreFragment, so this instance is shared with that screen;
     * requireNotNull throws if the fragment is hosted anywhere else.
     */
    private val userStoreSharedViewModel: UserStoreSharedViewModel by viewModels(
        ownerProducer = { requireNotNull(findParentFragment(this, UserStoreFragment::class.java)) },
    )

    private val navigatorViewModel: ProfileStoreProductsNavigatorViewModel by activityViewModels()

    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * The initializer reads injected fields and other view models, so it must only run after
     * injection, which the lazy viewModels delegate gives when first read from createBinding.
     */
    private inner class ProductsViewModelInitializer : () -> ProfileStoreProductsViewModel {
        override fun invoke(): ProfileStoreProductsViewModel {
            val finder by navArgs<ViewBindingFinder>()
            // The current user's own store uses its dedicated paging source.
            val pagingUseCase = when (finder.isCurrentUser) {
                true -> myProductsPagingUseCase
                false -> userProductsPagingUseCaseFactory.create(finder.uid)
            }
            return viewModelFactory.create(
                pagingUseCase,
                userStoreSharedViewModel,
                navigatorViewModel,
                brabeLiaViewModel,
                finder.uid,
                finder.storeId,
                finder.isCurrentUser,
            )
        }
    }

    private val productsViewModel: ProfileStoreProductsViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(ProductsViewModelInitializer()),
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ProfileStoreProductsViewBinding = ProfileStoreProductsViewBinding.inflate(inflater, container, false).also {
        prepareBinding(it)
        // Data binding needs a lifecycle owner to observe LiveData in state; the view's owner
        // stops updates once the view is destroyed.
        it.lifecycleOwner = viewLifecycleOwner
        it.state = productsViewModel.state
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer with the view, so a recreated view
        // does not stack duplicate observers.
        navigatorViewModel.productEvents.observe(viewLifecycleOwner) { event ->
            navigateToProduct(event)
        }
    }
}
