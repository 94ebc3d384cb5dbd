/*
 * Delegates validation straight to the bundled shortsRepository and returns whatever it returns.
 */
package applink.parse

suspend fun ShortsParseDependencies.validateShorts(shortsId: String) =
    this.shortsRepository.validateShorts(shortsId)
