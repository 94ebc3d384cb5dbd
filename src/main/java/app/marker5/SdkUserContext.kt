/*
 * Carries one ComponentHolder, visible within the module as sdkUserId.
 */
package app.marker5

import app.parts.ComponentHolder

internal class SdkUserContext(
    internal val sdkUserId: ComponentHolder
)
