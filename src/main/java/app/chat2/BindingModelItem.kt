/*
 * Wraps a list item model for the binding adapter, returning that model as its content and the
 * given key as its stable id.
 */
package app.chat2

import bindingmodel.ItemModel

import adapter.BindingModelListAdapter

import app.ui.contract.ListItemModel
class BindingModelItem(
    bindingModel: ListItemModel,
    val itemKey: Any
) : BindingModelListAdapter.BindingModel {
    val bindingModel: ItemModel = bindingModel

    override fun getModel(): Any {
        return bindingModel
    }

    override fun getStableId(): Any = itemKey
}
