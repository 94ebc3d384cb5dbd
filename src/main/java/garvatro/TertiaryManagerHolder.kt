/*
 * Wraps a LifecycleController2 as a read-only manager under its own type.
 */
package garvatro

import lifecycle.LifecycleController2 as LifecycleController

class TertiaryManagerHolder(
    val manager: LifecycleController
)
