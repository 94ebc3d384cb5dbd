package model.namevalue

import adapter.BindingModelListAdapter
import app.model4.ContentKeyValueModel
import app.model7.NameValue

class NameValueItem(
  nameValue: NameValue
) : BindingModelListAdapter.BindingModel {

  val name: String = nameValue.name
  val value: NameValueData = NameValueData(nameValue)

  override fun getModel(): Any {
    return value
  }

  override fun getStableId(): Any {
    return name
  }

  class NameValueData(
    nameValue: NameValue
  ): ContentKeyValueModel {
    override val name: String = nameValue.name
    override val value: String = nameValue.value
  }
}
