/*
 * Holds the fields of an SNS add request as read-only properties and gives it value semantics. Two
 * instances are equal, and hash alike, only when all eight properties match.
 */
package app.account.sns

class AddSnsData(val snsType: String, val accessToken: String, val birth: String?, val email: String?, val force: Boolean, val gender: String, val phoneNumber: String?, val smsAuth: Boolean) {
    // Override the equals method
    override fun equals(other: Any?): Boolean {

        // Same instance: skip the field checks.
        if (this === other) {
            return true
        }
        // Null or any other type is unequal; past this check, other is smart-cast so its fields
        // can be read.
        if (other !is AddSnsData) {
            return false
        }
        if (this.snsType != other.snsType) {
            return false
        }
        if (this.accessToken != other.accessToken) {
            return false
        }
        // Nullable fields compare with ==, so two nulls are equal and null never equals a non-null
        // value.
        if (this.birth != other.birth) {
            return false
        }
        if (this.email != other.email) {
            return false
        }
        if (this.force != other.force) {
            return false
        }
        if (this.gender != other.gender) {
            return false
        }
        if (this.phoneNumber != other.phoneNumber) {
            return false
        }
        if (this.smsAuth != other.smsAuth) {
            return false
        }
        return true
    }

    // Override the hashCode method
    override fun hashCode(): Int {

        // Folds the fields in the same order equals checks them, multiplying by 31 before each
        // add; a null field adds 0. Equal objects therefore always give the same hash.
        var result = snsType.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + (birth?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + force.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + smsAuth.hashCode()
        return result
    }

    // Override the toString method
    override fun toString(): String {

        return "AddSnsData(snsType=$snsType, accessToken=$accessToken, birth=$birth, email=$email, force=$force, gender=$gender, phoneNumber=$phoneNumber, smsAuth=$smsAuth)"
    }

}
