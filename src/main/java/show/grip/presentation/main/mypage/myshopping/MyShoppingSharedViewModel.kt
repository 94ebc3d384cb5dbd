/*
 * Holds one shared Float scale that starts at 1f; it is written through _scale and read as the
 * StateFlow scaleState.
 */
package show.grip.presentation.main.mypage.myshopping

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyShoppingSharedViewModel : ViewModel() {
    val _scale = MutableStateFlow(1f)
    val scaleState: StateFlow<Float> = _scale.asStateFlow()
}
