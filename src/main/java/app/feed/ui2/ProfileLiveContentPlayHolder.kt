/*
 * Holds a pager binding getter, the profile live content-play view model and its hosting fragment
 * together.
 */
package app.feed.ui2

import app.ui.binding.PagerBinding6
import androidx.fragment.app.Fragment
import show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel

class ProfileLiveContentPlayHolder(
    val getBinding: () -> PagerBinding6,
    val viewModel: ProfileLiveContentPlayViewModel,
    val fragment: Fragment
)
