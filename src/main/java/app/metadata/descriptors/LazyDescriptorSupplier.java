/*
 * Computes one of two lazy results chosen by kind, with the target passed before the kind in the
 * constructor. Kind 0 returns a Vz.e_2 found by lookup, or null. Any other kind casts target to
 * Pz.s_2 and returns whether any of its parameters has a type that passes I0_2.h.
 */
package app.metadata.descriptors;

import HA.M_2;

import JA.n_2;

import Pz.I0_2;

import java.util.Collection;
import java.util.List;

public final class LazyDescriptorSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public LazyDescriptorSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        boolean result = true;
        switch (this.kind) {
            case 0:
                n_2 descriptor = (n_2) this.target;
                pA.b_2 proto = descriptor.e;
                // Only the bit under mask 4 of proto.c decides: c = 6 has it set and goes on to
                // the lookup, while c = 3 does not and returns null without any lookup.
                if ((proto.c & 4) != 4) {
                    result = false;
                }
                Vz.e_2 found = null;
                if (result) {
                    uA.f_2 id = M_2.b(descriptor.w.b, proto.f);
                    Vz.h_2 resolved = descriptor.K0().e(id, dA.c_2.FROM_DESERIALIZATION);
                    // A lookup result of any other type, or null, leaves found as null.
                    if (resolved instanceof Vz.e_2) {
                        found = (Vz.e_2) resolved;
                    }
                }
                return found;
            default:
                List<Mz.k_2> parameters = ((Pz.s_2) this.target).getParameters();
                // An empty parameter list gives false.
                if ((parameters instanceof Collection) && parameters.isEmpty()) {
                    return Boolean.FALSE;
                }
                // Returns true at the first parameter that passes; after a full pass with no
                // match, it returns false.
                for (Mz.k_2 parameter : parameters) {
                    if (I0_2.h(parameter.getType())) {
                        return Boolean.valueOf(result);
                    }
                }
                result = false;
                return Boolean.valueOf(result);
        }
    }
}
