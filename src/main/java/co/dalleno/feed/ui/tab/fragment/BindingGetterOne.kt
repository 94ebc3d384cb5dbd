/*
 * Implements get() by reading binding from the receiver, which must be a FeedTabFragment,
 * otherwise ClassCastException.
 */
package co.dalleno.feed.ui.tab.fragment

import kotlin.jvm.internal.PropertyReference0Impl

class BindingGetterOne(receiver: Any?, owner: (Class<*>), name: (String), signature: (String), flags: Int) :
    PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (receiver as FeedTabFragment).binding
    }
}
