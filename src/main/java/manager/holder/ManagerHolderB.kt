/*
 * Holds the Manager passed at construction and exposes it as a read-only property.
 */
package manager.holder

import manager.Manager

class ManagerHolderB(
    manager: Manager
) {
    val manager: Manager = manager
}
