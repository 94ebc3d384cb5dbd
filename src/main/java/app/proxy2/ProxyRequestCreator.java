/*
 * Rebuilds a ProxyRequest from a Parcel by walking tagged fields up to the end offset returned by
 * readHeader. Each header picks which local receives the value, so fields may arrive in any order,
 * and any field that is absent keeps its default of null or zero.
 */
package app.proxy2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

import parcels.ParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyRequest> {
   @Override
   public final ProxyRequest createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      byte[] bytes = null;
      Bundle bundle = null;
      Object text = null;
      long longValue = 0L;
      int number = 0;
      int version = 0;

      // The loop runs while the parcel position is still before that end offset.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the field id sits in the low 16 bits of the header
         switch((char)header) {
         case 1:
            text = ParcelReader.readString(header, parcel);
            break;
         case 2:
            number = ParcelReader.readInt(header, parcel);
            break;
         case 3:
            longValue = ParcelReader.readLong(header, parcel);
            break;
         case 4:
            bytes = ParcelReader.readByteArray(header, parcel);
            break;
         case 5:
            bundle = ParcelReader.readBundle(header, parcel);
            break;
         // Ids other than 1 to 5 are skipped so unknown fields do not stop parsing, except id
         // 1000, which carries the version. For example, a header whose low 16 bits are 1000 sets
         // version.
         default:
            if ((char)header != 1000) {
               ParcelReader.skipField(header, parcel);
            } else {
               version = ParcelReader.readInt(header, parcel);
            }
         }
      }

      ParcelReader.checkEnd(end, parcel);
      // Arguments follow version in field-id order: ids 1, 2, 3, 4, 5.
      return new ProxyRequest(version, (String)text, number, longValue, bytes, bundle);
   }

   @Override
   public final ProxyRequest[] newArray(int size) {
      return new ProxyRequest[size];
   }
}
