/*
 * Shows a list-play screen of tagged shorts. Its view model is created from whatever
 * getTagShortsListPlay returns for the fragment's "navId" value, passed through unchanged. After
 * the view is created, the view model's uiEvent flow is collected. Each event goes to a
 * SignInEventHandler wrapping a ProductDialogLauncher, which holds the product dialog factory and
 * a fragment manager.
 */
package co.dalleno.shorts.ui.listplay.tag.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.factory7.ProductListDialogFactory
import app.common2.removeOnPauseFragmentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.feed.argument.ArgumentStore
import auth.event.SignInEventHandler
import product.dialog.ProductDialogLauncher
import tagshorts.TagShortsListPlayViewModel
import app.convert.orZero
import app.viewmodel2.SavedStateViewModelFactoryProducer

@AndroidEntryPoint
class TagShortsListPlayFragment : Hilt_TagShortsListPlayFragment() {

    @Inject
    lateinit var navigationArgument: ArgumentStore

    @Inject
    lateinit var viewModelFactory: TagShortsListPlayViewModel.TagShortsListPlayViewModelFactory

    @Inject
    lateinit var shortsProductDialogCreator: ProductListDialogFactory

    /**
     * This is lazy so shortsProductDialogCreator is read only after injection has set it. Creating it
     * when the fragment is built would hit an uninitialized lateinit.
     */
    private val adapter: SignInEventHandler by lazy {
        // The bound reference adapter::invoke in onViewCreated forces this lazy the first time a
        // view is created. The same handler, with its fragment manager, is then reused for every
        // later view of this fragment instance.
        SignInEventHandler(ProductDialogLauncher(shortsProductDialogCreator, removeOnPauseFragmentManager()))
    }

    override val listPlayViewModel: TagShortsListPlayViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = SavedStateViewModelFactoryProducer(this) {
            // The creation goes through SavedStateViewModelFactoryProducer(this) and runs only
            // when the view model is first created. Later views reuse that same view model.
            viewModelFactory.create(navigationArgument.getTagShortsListPlay(arguments?.getLong("navId").orZero()))
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The collection below runs in the view lifecycle scope. It is cancelled when the view is
        // destroyed, and a new one starts each time the view is recreated, so events never reach a
        // dead view.
        super.onViewCreated(view, savedInstanceState)
        // UI events are handled only while the view is at least started
        listPlayViewModel.uiEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(adapter::invoke).launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
