/*
 * Carries a product's cart details across Parcel boundaries. writeToParcel writes the six fields
 * as strings in constructor order, and PutInCartCreator reads them back in that same order to
 * rebuild the object. The game type travels as its constant name. equals, hashCode and toString
 * are written by hand over all six fields and give the same results a data class would generate.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import co.dalleno.common.type.GameType

class PutInCart(
    val productId: String,
    val name: String,
    val price: String,
    val gameType: GameType,
    val endAtType: String,
    val imageUrl: String
) : Parcelable {

    class PutInCartCreator : Parcelable.Creator<PutInCart> {
        /**
         * The reads must follow the write order exactly. A null string fails its !! check and
         * throws, and an unknown game type name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): PutInCart {
            return PutInCart(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                GameType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PutInCart?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(productId)
            writeString(name)
            writeString(price)
            // The game type is stored by name rather than ordinal, so reading it back works only
            // while GameType still has a constant of that name.
            writeString(gameType.name)
            writeString(endAtType)
            writeString(imageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PutInCart> = PutInCartCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PutInCart) return false

        if (productId != other.productId) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (gameType != other.gameType) return false
        if (endAtType != other.endAtType) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * The hash is built from the same six fields that equals compares, so objects that are equal
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + gameType.hashCode()
        result = 31 * result + endAtType.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "PutInCart(productId=$productId, name=$name, price=$price, gameType=$gameType, " +
            "endAtType=$endAtType, imageUrl=$imageUrl)"
}
