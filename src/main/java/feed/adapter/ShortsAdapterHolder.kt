/*
 * Wraps a single list adapter, created when the holder is constructed.
 */
package feed.adapter

import adapter.BindingModelListAdapter

class ShortsAdapterHolder {
    val adapter: BindingModelListAdapter = BindingModelListAdapter()
}
