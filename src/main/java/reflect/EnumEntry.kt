/*
 * Exposes an enum constant's class ID and name.
 */
package reflect

import naming.ClassId
import naming.Name
import structure.EnumSource

internal class EnumEntry(name: Name?, val value: Enum<*>) : BooleanHashHelper(name), EnumSource {
    override fun getEnumClassId(): ClassId {
        val enumJavaClass = value.javaClass
        // A constant declaring a body is an anonymous subclass whose isEnum is false, and its
        // enclosing class is the enum.
        val enumClass = if (enumJavaClass.isEnum) enumJavaClass else enumJavaClass.enclosingClass
        return enumClass!!.toClassId()
    }

    override fun getEnumName(): Name = Name.identifier(value.name)
}
