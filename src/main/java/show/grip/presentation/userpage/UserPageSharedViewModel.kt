/*
 * Shares a PublishRelay of Float offsets; subscribers receive only values emitted after they
 * subscribe.
 */
package show.grip.presentation.userpage

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.PublishRelay

class UserPageSharedViewModel : ViewModel() {
    val offsetRelay = PublishRelay.create<Float>()
}
