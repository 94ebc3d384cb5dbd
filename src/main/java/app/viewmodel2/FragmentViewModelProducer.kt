/*
 * Acts as a zero-argument provider. On each call it packages the fragment, its view lifecycle
 * owner LiveData, the fragment again as owner, its current arguments and this producer, whose
 * creator builds the view model, into a new FragmentViewModelHolder.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.Function0 as Provider
import kotlin.Function2 as BiMapper

class FragmentViewModelProducer<VM : ViewModel>(
    private val fragment: Fragment,
    val creator: BiMapper<LifecycleHandle, SavedStateHandle, VM>
) : Provider<FragmentViewModelHolder<VM>> {

    /**
     * Taken once at construction; the LiveData itself then tracks the fragment's view lifecycle
     * owner.
     */
    private val viewLifecycleOwnerLiveData: LiveData<LifecycleOwner> =
        fragment.viewLifecycleOwnerLiveData

    private val owner: Fragment = fragment

    /**
     * The fragment's arguments, read when the factory is made, so they reach the saved-state handle.
     */
    private val defaultArgs: Bundle? get() = fragment.arguments

    override fun invoke(): FragmentViewModelHolder<VM> = FragmentViewModelHolder(
        this,
        fragment,
        viewLifecycleOwnerLiveData,
        owner,
        defaultArgs
    )
}
