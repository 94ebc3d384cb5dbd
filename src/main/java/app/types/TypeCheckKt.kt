package app.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.WrappedType

/**
 * True only when the unwrapped form is a WrappedType, not the receiver itself.
 */
fun KotlinType.isWrappedType(): Boolean {
    return unwrap() is WrappedType
}
