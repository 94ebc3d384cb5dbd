/*
 * Checks whether a type, once unwrapped, is a WrappedType instance.
 */
package app.types

fun KotlinType.isWrappedType(): Boolean {
    return unwrap() is WrappedType
}
