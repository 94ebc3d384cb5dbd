/*
 * Value holder for a customer-service section: an id, a title, guide text, an optional list of
 * detail items and an optional extra item. Equality and hashing cover all five fields, and a null
 * list or extra item hashes as 0.
 */
package app.profile

class GripperCsData(val id: String, val title: String, val csGuide: String, customerServiceDetails: ArrayList<GripperCsItemData>?, val etc: GripperCsItemData?) {
    /**
     * Holds the same ArrayList object that was passed in, behind a read-only List type, so later
     * changes to that list show here and can change the hash.
     */
    val customerServiceDetails: List<GripperCsItemData>? = customerServiceDetails
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GripperCsData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (csGuide != other.csGuide) return false
        // List equality compares items in order using GripperCsItemData.equals.
        if (customerServiceDetails != other.customerServiceDetails) return false
        if (etc != other.etc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + csGuide.hashCode()
        result = 31 * result + (customerServiceDetails?.hashCode() ?: 0)
        result = 31 * result + (etc?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "GripperCsData(id=" + id + ", title=" + title + ", csGuide=" + csGuide + ", customerServiceDetails=" + customerServiceDetails + ", etc=" + etc + ")"
}
