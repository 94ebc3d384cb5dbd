/*
 * Binds a class descriptor to a receiver type and an optional outer context, always passing null
 * as the exit scope to BaseContext.
 */
package app.descriptors

import app.types.TypeDescriptor

import declarations.SortableItem

import names.OuterContext

class ClassContext(
   val classDescriptor: SortableItem,
   receiverType: TypeDescriptor,
   override val outerContext: OuterContext?
) : BaseContext(receiverType, null), ContextWithOuter {

   override fun toString(): String {
      return "$type: Ctx { $classDescriptor }"
   }
}
