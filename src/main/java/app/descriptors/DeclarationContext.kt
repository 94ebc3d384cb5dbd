/*
 * Binds a declaration descriptor to a receiver type and an optional outer context, and unlike
 * ClassContext hands a caller-given exit scope to BaseContext.
 */
package app.descriptors

import app.types.TypeDescriptor

import declarations.DeclarationDescriptor

import names.OuterContext

class DeclarationContext(
   val declarationDescriptor: DeclarationDescriptor,
   receiverType: TypeDescriptor,
   override val outerContext: OuterContext?,
   scopeOnExit: TypedContext?
) : BaseContext(receiverType, scopeOnExit), ContextWithOuter {

   override fun toString(): String {
      return "Cxt { $declarationDescriptor }"
   }

}
