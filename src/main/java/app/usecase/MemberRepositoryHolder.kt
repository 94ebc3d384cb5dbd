/*
 * Holds a ShareApi in a public read-only property; nothing else.
 */
package app.usecase

import app.data.ShareApi

class MemberRepositoryHolder(val repository: ShareApi)
