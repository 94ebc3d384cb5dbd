/*
 * Holds the seven navigation arguments for a dialog destination and converts them to and from an
 * Android Bundle, using keys that match the property names. toBundle writes every value and
 * fromBundle reads the same keys back, so the two must stay in step: a key renamed in one must
 * also be renamed in the other. Equality, hashing and the text form all cover the seven
 * properties, so two argument sets are equal only when every field matches.
 */
package beltefen.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.presentation.beltefen.control.BelteFenControlFragment.Step

class BelteFenDialogFragmentArgs(
    public val contentId: String,
    public val productId: String?,
    public val gameId: String?,
    public val isModify: Boolean,
    public val isGalnoTo: Boolean,
    public val isMyLive: Boolean,
    public val step: Step,
) : NavArgs {
    /**
     * Builds a new Bundle on each call. A null productId or gameId is stored as a null value under
     * its key, so fromBundle still finds that key present.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contentId", this.contentId)
        result.putString("productId", this.productId)
        result.putString("gameId", this.gameId)
        result.putBoolean("isModify", this.isModify)
        result.putBoolean("isGalnoTo", this.isGalnoTo)
        result.putBoolean("isMyLive", this.isMyLive)
        // The Step type is checked by reflection. A Parcelable type goes through putParcelable;
        // otherwise a Serializable one goes through putSerializable. An enum class passes that
        // second check, since Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(Step::class.java)) {
            result.putParcelable("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Step::class.java)) {
            result.putSerializable("step", this.step as Serializable)
        } else {
            // Reached only when Step implements neither interface. The check depends on the type,
            // not the value, so in that case every call fails.
            throw UnsupportedOperationException(Step::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Compares the properties in declaration order and returns false at the first mismatch; step
     * is compared with its own equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BelteFenDialogFragmentArgs) return false
        if (contentId != other.contentId) return false
        if (productId != other.productId) return false
        if (gameId != other.gameId) return false
        if (isModify != other.isModify) return false
        if (isGalnoTo != other.isGalnoTo) return false
        if (isMyLive != other.isMyLive) return false
        if (step != other.step) return false
        return true
    }

    /**
     * Combines the property hashes by multiplying by 31 and adding, with null strings adding 0, so
     * equal instances hash alike. For example, when productId and gameId are both null, those two
     * steps only multiply the running value by 31.
     */
    public override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + isModify.hashCode()
        result = 31 * result + isGalnoTo.hashCode()
        result = 31 * result + isMyLive.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    /**
     * Produces text such as BelteFenDialogFragmentArgs(contentId=a, productId=null, ...), with
     * null values written as the word null.
     */
    public override fun toString(): String {
        val result = StringBuilder()
        result.append("BelteFenDialogFragmentArgs(")
        result.append("contentId=")
        result.append(contentId)
        result.append(", ")
        result.append("productId=")
        result.append(productId)
        result.append(", ")
        result.append("gameId=")
        result.append(gameId)
        result.append(", ")
        result.append("isModify=")
        result.append(isModify)
        result.append(", ")
        result.append("isGalnoTo=")
        result.append(isGalnoTo)
        result.append(", ")
        result.append("isMyLive=")
        result.append(isMyLive)
        result.append(", ")
        result.append("step=")
        result.append(step)
        result.append(")")
        return result.toString()
    }

    public companion object {
        /**
         * Rebuilds the arguments from a Bundle. It throws IllegalArgumentException when any of the
         * seven keys is absent, and also when contentId or step is present but null.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BelteFenDialogFragmentArgs {
            // Setting the class loader lets the bundle unmarshal a parcelled or serialized Step
            // with this app's classes.
            bundle.setClassLoader(BelteFenDialogFragmentArgs::class.java.getClassLoader())
            var contentId : String
            if (bundle.containsKey("contentId")) {
                contentId = bundle.getString("contentId") ?: throw
                        IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            var productId : String?
            if (bundle.containsKey("productId")) {
                productId = bundle.getString("productId")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            var gameId : String?
            if (bundle.containsKey("gameId")) {
                gameId = bundle.getString("gameId")
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            var isModify : Boolean
            // getBoolean would return false for a missing key, so this containsKey check is what
            // makes each flag required.
            if (bundle.containsKey("isModify")) {
                isModify = bundle.getBoolean("isModify")
            } else {
                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
            }
            var isGalnoTo : Boolean
            if (bundle.containsKey("isGalnoTo")) {
                isGalnoTo = bundle.getBoolean("isGalnoTo")
            } else {
                throw IllegalArgumentException("Required argument \"isGalnoTo\" is missing and does not have an android:defaultValue")
            }
            var isMyLive : Boolean
            if (bundle.containsKey("isMyLive")) {
                isMyLive = bundle.getBoolean("isMyLive")
            } else {
                throw IllegalArgumentException("Required argument \"isMyLive\" is missing and does not have an android:defaultValue")
            }
            var step : Step?
            if (bundle.containsKey("step")) {
                if (Parcelable::class.java.isAssignableFrom(Step::class.java) ||
                        Serializable::class.java.isAssignableFrom(Step::class.java)) {
                    // bundle.get returns the stored object untyped. The cast gives null for a
                    // stored null, which the next check rejects, and throws ClassCastException for
                    // a value of another type.
                    step = bundle.get("step") as Step?
                } else {
                    throw UnsupportedOperationException(Step::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (step == null) {
                    throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            return BelteFenDialogFragmentArgs(contentId, productId, gameId, isModify, isGalnoTo,
                isMyLive, step)
        }
    }
}
