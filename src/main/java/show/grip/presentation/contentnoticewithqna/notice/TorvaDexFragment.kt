/*
 * Inflates the three-row binding, connects it to the view model's UI streams and returns it
 * without attaching it to the parent.
 */
package show.grip.presentation.contentnoticewithqna.notice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.ThreeRowBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TorvaDexFragment : Hilt_TorvaDexFragment<ThreeRowBinding>() {
    val viewModel: TorvaDexViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ThreeRowBinding {
        val b = ThreeRowBinding.inflate(inflater, group, false)
        // The view lifecycle owner lets the binding observe the LiveData fields and stop observing
        // when the view is destroyed.
        b.lifecycleOwner = this@TorvaDexFragment.viewLifecycleOwner
        b.model = this.viewModel.uiState
        return b
    }
}
