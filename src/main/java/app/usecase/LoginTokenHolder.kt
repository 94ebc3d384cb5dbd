/*
 * Stores a MemberRepository for callers to read and defines no methods.
 */
package app.usecase

import app.data.MemberRepository

class LoginTokenHolder(val loginRepository: MemberRepository)
