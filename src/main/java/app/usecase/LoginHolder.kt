/*
 * Keeps a private MemberRepository but declares no methods or other members.
 */
package app.usecase

import app.data.MemberRepository

class LoginHolder(
        private val loginRepository: MemberRepository
)

//// EOF
