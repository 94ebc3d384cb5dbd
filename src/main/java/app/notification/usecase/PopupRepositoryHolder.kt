/*
 * Wraps a TokenRepository and exposes it as the public repository property, adding no logic.
 */
package app.notification.usecase

import app.notification2.TokenRepository

class PopupRepositoryHolder(val repository: TokenRepository)
