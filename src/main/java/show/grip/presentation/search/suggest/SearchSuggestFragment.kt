/*
 * Shows search suggestions. It inflates the layout, attaches a SearchSuggestAdapter with stable
 * ids and no change animation, and binds the SuggestFragment view model to the view lifecycle.
 * That view model comes from the injected assisted factory. The factory is given a shared view
 * model owned by the parent fragment and the userInputText navigation argument, so choosing a
 * suggestion reaches the parent through the shared relay.
 */
package show.grip.presentation.search.suggest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView.ItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.binding.ProductDetailBinding2 as SearchSuggestViewBinding
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class SearchSuggestFragment :
    Hilt_SearchSuggestFragment<SearchSuggestViewBinding>() {
    /**
     * Scoped to the parent fragment, so the parent and this child get the same instance.
     */
    private val sharedViewModel by viewModels<SearchSuggestSharedViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Built lazily on first access, which comes after injection has set viewModelFactory.
     */
    private val searchSuggestViewModel by viewModels<SuggestFragment>(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(
                searchSuggestSharedViewModel = sharedViewModel,
                userInputText = navArgs<SearchSuggestFragmentArgs>().value.userInputText,
            )
        },
    )

    @Inject
    lateinit var viewModelFactory: SuggestFragment.Factory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DataBindingUtil.inflate<SearchSuggestViewBinding>(inflater, 2131559209, container, false).apply {

            recyclerView.also {
                // Stable ids let the RecyclerView match rows across updates by their itemId.
                it.adapter = SearchSuggestAdapter().also {
                    it.setHasStableIds(true)
                }
            }.itemAnimator.applyHolderUpdate()

            // Tying LiveData to the view lifecycle stops updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setModel(searchSuggestViewModel)
        }

    // Rebinding an item should not play the change animation.
    private fun ItemAnimator?.applyHolderUpdate() {
        (this as DefaultItemAnimator).supportsChangeAnimations = false
    }
}
