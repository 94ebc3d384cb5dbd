/*
 * A base for refining types and supertypes, where the inherited convertType just forwards to
 * refineType. DefaultTypeRefiner applies no refinement: its callbacks do nothing, refineType
 * returns its argument, and refineSupertypes returns the class's declared supertypes as they are.
 */
package app.types2

import app.descriptors.ClassDescriptor
import app.descriptors.DeclarationDescriptor
import app.descriptors.ModuleDescriptor
import app.names.ClassId
import app.types.TypeDescriptor
import app.types.TypeRefinerBase
import app.types.markers.KotlinTypeMarker

abstract class TypeRefiner : TypeRefinerBase() {
    abstract fun onClassId(classId: ClassId)
    abstract fun onModuleDescriptor(moduleDescriptor: ModuleDescriptor)
    abstract fun onDescriptor(descriptor: DeclarationDescriptor)
    abstract fun refineSupertypes(classDescriptor: ClassDescriptor): Collection<TypeDescriptor>
    abstract fun refineType(type: KotlinTypeMarker): TypeDescriptor

    override fun convertType(type: KotlinTypeMarker): TypeDescriptor {
        return refineType(type)
    }

    object DefaultTypeRefiner : TypeRefiner() {
        override fun onClassId(classId: ClassId) {
        }

        override fun onModuleDescriptor(moduleDescriptor: ModuleDescriptor) {
        }

        override fun onDescriptor(descriptor: DeclarationDescriptor) {
        }

        override fun refineType(type: KotlinTypeMarker): TypeDescriptor {
            // A type that is not a TypeDescriptor fails here with a ClassCastException.
            return type as TypeDescriptor
        }

        override fun refineSupertypes(classDescriptor: ClassDescriptor): Collection<TypeDescriptor> {
            return classDescriptor.typeConstructor.supertypes
        }
    }
}
