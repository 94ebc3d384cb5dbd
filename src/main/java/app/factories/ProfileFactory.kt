/*
 * Builds a ProfileFragment whose arguments carry ownerId under the key "userId", with an Int
 * titleBarHeight of 0.
 */
package app.factories

import androidx.core.os.bundleOf
import app.factory7.ProfileFragmentFactory
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment

class ProfileFactory : ProfileFragmentFactory {

    override fun create(ownerId: String): ProfileFragment {
        return ProfileFragment().apply {
            arguments = bundleOf(
                Pair("userId", ownerId),
                Pair("titleBarHeight", 0)
            )
        }
    }
}
