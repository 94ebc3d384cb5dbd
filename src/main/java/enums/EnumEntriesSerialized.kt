package enums

import java.io.Serializable

/**
 * Serialized form of [EnumEntriesList]: stores the enum class and restores the entries
 * from its constants when read back.
 */
class EnumEntriesSerialized<E : Enum<E>>(entries: Array<out E>) : Serializable {
    /**
     * The array's component type is the enum class, which is all that needs to be stored.
     */
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
