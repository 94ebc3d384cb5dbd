package app.viewmodel2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Factory that hands the creator a [LifecycleHandle] on the fragment's view lifecycle together with
 * the saved-state handle. The requested class is ignored and the creator's result is cast unchecked.
 */
class FragmentViewModelHolder<VM : ViewModel>(
    private val producer: FragmentViewModelProducer<VM>,
    private val fragment: Fragment,
    private val viewLifecycleOwnerLiveData: LiveData<LifecycleOwner>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = producer.creator.invoke(LifecycleHandle(fragment, viewLifecycleOwnerLiveData), handle) as T
}
