/*
 * Bundles the profile screen's view models with lazy providers for the fragment's context and
 * child fragment manager. It also adds profile actions to selector dialogs. showSelector adds a
 * menu entry whose ProfileActionLambda later reads liveTabViewModel back from this object.
 */
package app.lazy.factory

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentManager
import app.R
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import profile.live.ProfileLiveContentItem

class ProfileContentActions(
    requireContext: ProfileFragment.RequireContextReference,
    getFragmentManager: ProfileFragment.ChildFragmentManagerReference,
    val viewModel: ProfileViewModel,
    val liveTabViewModel: LiveTabViewModel,
    val navigatorViewModel: ProfileNavigatorViewModel
) {
    val contextProvider: () -> Context = requireContext
    val fragmentManagerProvider: () -> FragmentManager = getFragmentManager

    companion object {
        @JvmStatic
        fun highlightText(text: String): SpannableString {
            val coloredText = SpannableString(text)
            // The span runs from 0 to text.length, so for "hello" it covers 0 to 5 and every
            // character takes the color.
            coloredText.setSpan(ForegroundColorSpan(0xffff0000.toInt()), 0, text.length, 33)
            return coloredText
        }
    }

    fun showSelector(fragment: SelectorDialogFragment, item: ProfileLiveContentItem) {
        // Without loaded content, or with content that has no profile, the method returns and the
        // selector gets no item.
        val profileItem = viewModel.getLoadedContent()?.profile ?: return
        val getString = context.getString(R.string.live_fragment_title)

        // The argument order matches kind 0 of ProfileActionLambda: this as target, the content
        // item as arg and the profile as arg2.
        fragment.addItem(getString, ProfileActionLambda(this, item, profileItem, 0))
    }

    /**
     * Calls the provider on every access, so the context comes from the fragment at that moment
     * rather than at construction.
     */
    val context: Context
        get() = contextProvider.invoke()
}
