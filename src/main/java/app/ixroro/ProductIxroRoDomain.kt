/*
 * Pairs a Product with its IxroRo value in one record.
 */
package app.ixroro

data class ProductIxroRoDomain(
    val product : Product,
    val ixroRo : IxroRo
)
