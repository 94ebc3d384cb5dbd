/*
 * Value holder pairing an snsType with an email and a code, all non-null.
 */
package sns.domain

data class ConnectSnsDomain(
    val snsType: String,
    val email: String,
    val code: String,
)
