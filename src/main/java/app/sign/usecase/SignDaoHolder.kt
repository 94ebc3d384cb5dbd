/*
 * Module-internal wrapper holding one UserEntityWriter in a read-only property.
 */
package app.sign.usecase

import userdata.UserEntityWriter

internal class SignDaoHolder(
    val dao: UserEntityWriter,
)
