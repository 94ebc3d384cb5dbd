package profile.edit.dialog

class ResourceStringSupplier(
    val resources: ProfileEditDialogShower,
    val value: Long,
) : () -> String {

    override fun invoke() = resources.fragmentProvider().getString(R.string.budget_tag_format, value.toString())
}
