/*
 * Supplies a value chosen by kind: kind 0 returns zzqc.zzd(), and any other kind returns
 * zzoj.zzx() narrowed to int. The two shared instances cover kinds 0 and 1.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.internal.measurement.zzqc;

import java.util.List;

public final class IntSupplier implements ScopeUpdateScope {
    public static final IntSupplier LIST_INSTANCE = new IntSupplier(0);
    public static final IntSupplier SET_INSTANCE = new IntSupplier(1);
    public final int kind;

    public IntSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object zza() {
        // Each branch reads Flags.flagList so that Flags is loaded first.
        switch (this.kind) {
            case 0:
                List list = Flags.flagList;
                return zzqc.zzd();
            default:
                List list2 = Flags.flagList;
                return (int) zzoj.zzx();
        }
    }
}
