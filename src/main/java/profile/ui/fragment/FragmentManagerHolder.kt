package profile.ui.fragment

import androidx.fragment.app.FragmentManager
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import javax.inject.Provider
class FragmentManagerHolder(
    getFragmentManager: ProfileFragment.FragmentManagerReference
) {
    /**
     * The reference is kept as is and typed as a Provider, so the FragmentManager is fetched only
     * when the provider is asked.
     */
    val fragmentManagerProvider: Provider<FragmentManager> = getFragmentManager
}
