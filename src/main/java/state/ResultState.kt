/*
 * Three-way outcome of an operation. Only Error carries a message, and errorMsg reads it
 * uniformly, returning null for None and Finished.
 */
package state

sealed interface ResultState {
    val errorMsg: String?

    data object None : ResultState {
        override val errorMsg: String? = null
    }

    data object Finished : ResultState {
        override val errorMsg: String? = null
    }

    data class Error(
        val message: String? = null
    ) : ResultState {
        override val errorMsg: String?
            get() = message
    }
}
