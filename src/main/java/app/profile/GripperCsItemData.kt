/*
 * Value holder for one title and description pair in a customer-service section; equals, hashCode
 * and toString all use both fields, so items compare correctly inside list equality.
 */
package app.profile


class GripperCsItemData(val title: String, val desc: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GripperCsItemData) return false

        if (title != other.title) return false
        if (desc != other.desc) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + desc.hashCode()
        return result
    }
    override fun toString() = StringBuilder("GripperCsItemData(title=").append(title).append(", desc=").append(desc).append(")").toString()
}
