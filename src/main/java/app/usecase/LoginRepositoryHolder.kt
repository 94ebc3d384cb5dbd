/*
 * Only holds a MemberRepository as a public read-only property and has no behavior.
 */
package app.usecase

import app.data.MemberRepository

class LoginRepositoryHolder(val loginRepository: MemberRepository)
