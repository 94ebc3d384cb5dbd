/*
 * Carries a MemberRepository instance as a public property and nothing more.
 */
package app.usecase

import app.data.MemberRepository

class LoginSessionHolder(val loginRepository: MemberRepository)
