/*
 * Supplies a value chosen by kind: kind 0 returns zzqc.zzg(), and any other kind returns
 * zzqu.zzg(). The shared LIST_INSTANCE and SET_INSTANCE use kinds 0 and 1, so callers need not
 * build their own instances.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzqu;

import java.util.List;

public final class ProtoSupplier implements ScopeUpdateScope {
    public static final ProtoSupplier LIST_INSTANCE = new ProtoSupplier(0);
    public static final ProtoSupplier SET_INSTANCE = new ProtoSupplier(1);
    public final int kind;

    public ProtoSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object zza() {
        // Each branch reads Flags.flagList so that Flags is loaded first.
        switch (this.kind) {
            case 0:
                List list = Flags.flagList;
                return zzqc.zzg();
            default:
                List list2 = Flags.flagList;
                return zzqu.zzg();
        }
    }
}
