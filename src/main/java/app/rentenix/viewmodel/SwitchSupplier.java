/*
 * Zero-argument function whose result is chosen by id: 0 and 2 return Unit, 1 returns a fixed int,
 * and any other id builds a new insertion-ordered map keyed by each CommonSettingKey name.
 */
package app.rentenix.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.notification.CommonSettingKey;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
   public final int id;

   public SwitchSupplier(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return 2132019142;
         case 2:
            return Unit.INSTANCE;
         default:
            {
               sz.c_2 entries = CommonSettingKey.ENTRIES;
               // Capacity comes from the entry count, or 10 if entries is not a collection, and is
               // raised to at least 16; for 10 entries mapCapacity gives 14, so 16 is used.
               int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
               int initialCapacity = capacity < 16 ? 16 : capacity;
               Map map = new LinkedHashMap<>(initialCapacity);
               for (CommonSettingKey settingKey : (sz.c_2<CommonSettingKey>) entries) {
                  map.put(settingKey.name(), t2.f_2.a(settingKey.key));
               }
               return map;
            }
      }
   }
}
