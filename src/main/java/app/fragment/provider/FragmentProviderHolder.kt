/*
 * Holds a dependency provider, exposed as a function that returns a Fragment.
 */
package app.fragment.provider

import androidx.fragment.app.Fragment
import app.provider.FragmentDependencyProvider2

class FragmentProviderHolder(
    getFragment: FragmentDependencyProvider2
){
    val fragmentProvider: () -> Fragment = getFragment
}
