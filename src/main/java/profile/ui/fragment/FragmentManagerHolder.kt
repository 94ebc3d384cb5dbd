/*
 * Keeps a FragmentManager supplier uncalled, exposing it as a provider that callers invoke when
 * needed.
 */
package profile.ui.fragment

import androidx.fragment.app.FragmentManager
import kotlin.Function0 as Provider
class FragmentManagerHolder(
    getFragmentManager: () -> FragmentManager
) {
    val fragmentManagerProvider: Provider<FragmentManager> = getFragmentManager
}
