/*
 * Wraps a class descriptor as a typed context whose type is that descriptor's default type, read
 * on each access rather than stored.
 */
package app.descriptors

import app.types.TypeDescriptor

import declarations.SortableItem

class ClassTypeRef(override val classDescriptor: SortableItem) : TypedContext,
   ClassDescriptorHolder {

   /**
    * Same reference as classDescriptor, exposed under a second name.
    */
   val declaredClass: SortableItem = classDescriptor

   override val type: TypeDescriptor get() = classDescriptor.defaultType


   /**
    * Equality and hashing go by the descriptor alone, so two refs to one class are interchangeable
    * as map keys.
    */
   override fun equals(other: Any?) =
      classDescriptor == (other as? ClassTypeRef)?.classDescriptor

   override fun hashCode() = classDescriptor.hashCode()

   override fun toString(): String {
      return "Class{${classDescriptor.defaultType}}"
   }

}
