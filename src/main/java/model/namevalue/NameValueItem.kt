/*
 * Wraps a NameValue as a list-adapter binding model whose stable id is the name, so two items with
 * the same name count as one row. The bound model exposes the name and value through
 * ContentKeyValueModel.
 */
package model.namevalue

import adapter.BindingModelListAdapter
import app.model4.ContentKeyValueModel
import app.model7.NameValue

class NameValueItem(
  nameValue: NameValue
) : BindingModelListAdapter.BindingModel<NameValueItem.NameValueData> {

  val name: String = nameValue.name
  val value: NameValueData = NameValueData(nameValue)

  override fun getModel(): NameValueData {
    return value
  }

  override val stableId: Any
    get() = name

  class NameValueData(
    nameValue: NameValue
  ): ContentKeyValueModel {
    private val name: String = nameValue.name
    private val value: String = nameValue.value

    override fun getName(): String = name

    override fun getValue(): String = value
  }
}
