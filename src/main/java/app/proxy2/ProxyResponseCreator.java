/*
 * Rebuilds a ProxyResponse from a Parcel by reading tagged fields up to the end offset returned by
 * readHeader. Field 2 is a PendingIntent read through PendingIntent.CREATOR, and the other fields
 * are two ints, a Bundle and a byte array. Absent fields stay null or zero, and the order of
 * fields in the parcel does not matter.
 */
package app.proxy2;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

import parcels.ParcelReader;

public final class ProxyResponseCreator implements Parcelable.Creator<ProxyResponse> {
   @Override
   public final ProxyResponse createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      Bundle bundle = null;
      byte[] bytes = null;
      // Held as Object and cast to PendingIntent only when the response is built.
      Object intent = null;
      int secondCode = 0;
      int firstCode = 0;
      int version = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the field id sits in the low 16 bits of the header
         switch((char)header) {
         case 1:
            firstCode = ParcelReader.readInt(header, parcel);
            break;
         case 2:
            intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
            break;
         case 3:
            secondCode = ParcelReader.readInt(header, parcel);
            break;
         case 4:
            bundle = ParcelReader.readBundle(header, parcel);
            break;
         case 5:
            bytes = ParcelReader.readByteArray(header, parcel);
            break;
         // Unknown ids are skipped rather than failing, and only id 1000 fills version instead.
         default:
            if ((char)header != 1000) {
               ParcelReader.skipField(header, parcel);
            } else {
               version = ParcelReader.readInt(header, parcel);
            }
         }
      }

      ParcelReader.checkEnd(end, parcel);
      // Arguments go in field-id order after version: ids 1, 2, 3, 4, 5.
      return new ProxyResponse(version, firstCode, (PendingIntent)intent, secondCode, bundle, bytes);
   }

   @Override
   public final ProxyResponse[] newArray(int size) {
      return new ProxyResponse[size];
   }
}
