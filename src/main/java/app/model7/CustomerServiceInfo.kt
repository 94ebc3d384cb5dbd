/*
 * Holds support contact details, any of which may be absent.
 */
package app.model7

data class CustomerServiceInfo(
    val dayOff: String?,
    val email: String?,
    val telephone: String?,
    val workingTime: String?
)
