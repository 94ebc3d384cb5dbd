/*
 * Wraps one ConfigManager, exposed as the read-only manager property.
 */
package app.config.usecase

import manager.ConfigManager

class ManagerHolder(val manager: ConfigManager)
