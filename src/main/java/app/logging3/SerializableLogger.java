/*
 * Serializable logger base whose readResolve swaps a deserialized instance for tF.d_2.c applied to
 * getName, which is null unless overridden.
 */
package app.logging3;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class SerializableLogger implements tF.b_2, Serializable {
    private static final long serialVersionUID = 7535258609338176893L;

    @Override
    public String getName() {
        return null;
    }

    public Object readResolve() throws ObjectStreamException {
        return tF.d_2.c(getName());
    }
}
