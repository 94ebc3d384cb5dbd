package app.factories

import app.bundle.BundleBuilder
import app.factory7.ProfileFragmentFactory
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment

class ProfileFactory : ProfileFragmentFactory {

    override fun create(ownerId: String): ProfileFragment {
        return ProfileFragment().apply {
            // The key names must match what ProfileFragment reads; a zero title bar height is
            // passed.
            arguments = BundleBuilder.build(
                Pair("userId", ownerId),
                Pair("titleBarHeight", 0)
            )
        }
    }
}
