/*
 * Adds no members to BindingFragment; it only gives subclasses a distinct base type.
 */
package co.dalleno.common.ui.fragment

import androidx.viewbinding.ViewBinding

abstract class NavDestFragment<T : ViewBinding> : BindingFragment<T>()
