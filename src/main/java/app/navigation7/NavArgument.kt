/*
 * Pairs a play type with a Bundle and gives them value equality, so two arguments are equal only
 * when both the type and the bundle compare equal.
 */
package app.navigation7

import android.os.Bundle

class NavArgument(val type: ContentsPlayType, val bundle: Bundle)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true

        if (other !is NavArgument)
            return false

        if (type != other.type)
            return false

        if (bundle != other.bundle)
            return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal arguments always share a hash.
     */
    override fun hashCode(): Int =
        type.hashCode() * 31 + bundle.hashCode()

    override fun toString(): String =
        "GalsaNiaArgument(type=$type, bundle=$bundle)"
}
