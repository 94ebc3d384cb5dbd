/*
 * Holds a thrown error together with crash-reporting options and moves them through a Parcel.
 * CREATOR reads the fields in exactly the order writeToParcel writes them, so adding or reordering
 * a field means changing both methods.
 */
package com.navercorp.symelor.android.errorreport;

import android.os.Parcel;
import android.os.Parcelable;

import nelo.CrashCallback;
import nelo.NeloSendMode;
import nelo.SendInitLogMode;

public class BrokenInfo implements Parcelable {
    public static final Creator<BrokenInfo> CREATOR = new Creator<BrokenInfo>() {
        @Override
        public final BrokenInfo createFromParcel(Parcel in) {
            BrokenInfo brokenInfo = new BrokenInfo();
            // The read order must mirror writeToParcel: throwable, the three dialog ints, four
            // serializables, maxFileSize, then sendInitLog.
            brokenInfo.throwable = (Throwable) in.readSerializable();
            brokenInfo.resDialogIcon = in.readInt();
            brokenInfo.resDialogTitle = in.readInt();
            brokenInfo.resDialogText = in.readInt();
            brokenInfo.crashReportMode = (CrashCallback) in.readSerializable();
            brokenInfo.neloSendMode = (NeloSendMode) in.readSerializable();
            brokenInfo.neloEnable = (Boolean) in.readSerializable();
            brokenInfo.neloDebug = (Boolean) in.readSerializable();
            brokenInfo.maxFileSize = in.readInt();
            brokenInfo.sendInitLog = (SendInitLogMode) in.readSerializable();
            return brokenInfo;
        }

        @Override
        public final BrokenInfo[] newArray(int size) {
            // A negative size is clamped to an empty array.
            return new BrokenInfo[Math.max(size, 0)];
        }
    };
    public CrashCallback crashReportMode;
    /**
     * Boxed Boolean, so null is a possible value, and it goes through writeSerializable like the
     * other objects.
     */
    public Boolean neloDebug;
    public Boolean neloEnable;
    public NeloSendMode neloSendMode;
    public SendInitLogMode sendInitLog;
    public Throwable throwable;
    /**
     * The int settings start at -1 until assigned and are written as plain ints.
     */
    public int resDialogIcon = -1;
    public int resDialogTitle = -1;
    public int resDialogText = -1;
    public int maxFileSize = -1;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The throwable goes through Java serialization, so it and everything it references must
        // be Serializable for the write to succeed.
        out.writeSerializable(this.throwable);
        out.writeInt(this.resDialogIcon);
        out.writeInt(this.resDialogTitle);
        out.writeInt(this.resDialogText);
        out.writeSerializable(this.crashReportMode);
        out.writeSerializable(this.neloSendMode);
        out.writeSerializable(this.neloEnable);
        out.writeSerializable(this.neloDebug);
        out.writeInt(this.maxFileSize);
        out.writeSerializable(this.sendInitLog);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BrokenInfo{");
        sb.append("throwable=").append(this.throwable);
        sb.append(", resDialogIcon=").append(this.resDialogIcon);
        sb.append(", resDialogTitle=").append(this.resDialogTitle);
        sb.append(", resDialogText=").append(this.resDialogText);
        sb.append(", crashReportMode=").append(this.crashReportMode);
        sb.append(", neloSendMode=").append(this.neloSendMode);
        sb.append(", neloEnable=").append(this.neloEnable);
        sb.append(", neloDebug=").append(this.neloDebug);
        // Lists sendInitLog before maxFileSize, the reverse of the parcel order.
        sb.append(", sendInitLog=").append(this.sendInitLog);
        sb.append(", maxFileSize=").append(this.maxFileSize);
        sb.append('}');
        return sb.toString();
    }
}
