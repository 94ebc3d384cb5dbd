/*
 * Carries an SNS type, email and code as one value that is equal, and hashes alike, only when all
 * three strings match.
 */
package app.account.sns

class ConnectSnsData(val snsType: String, val email: String, val code: String) {
    // Override the equals method
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConnectSnsData) {
            return false
        }
        if (this.snsType != other.snsType) {
            return false
        }
        if (this.email != other.email) {
            return false
        }
        if (this.code != other.code) {
            return false
        }
        return true
    }

    // Override the hashCode method
    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field, so the order
        // of the fields changes the result.
        var result = snsType.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    // Override the toString method
    override fun toString(): String {
        return "ConnectSnsData(snsType=$snsType, email=$email, code=$code)"
    }
}
