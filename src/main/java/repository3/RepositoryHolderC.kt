/*
 * Carries one ScreenState instance, reachable only through the read-only repository property.
 */
package repository3

import app.sdkid.ScreenState

class RepositoryHolderC(val repository: ScreenState)
