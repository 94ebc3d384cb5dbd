/*
 * Concrete SerialFormat that passes its config and module set unchanged to the base constructor.
 */
package app.serial;

import modules.ModuleSet;

public final class DefaultSerialFormat extends SerialFormat {
    public DefaultSerialFormat(SerialFormatConfig config, ModuleSet modules) {
        super(config, modules);
    }
}
