/*
 * Mutable box for one Int; toString prints it with the hex hash.
 */
package app.compose.internal

public class IntHolder(
    @JvmField
    public var value: Int = 0
){
    override fun toString(): String = "IntRef(element = $value)@${
        hashCode().toString(16)
    }"
}
