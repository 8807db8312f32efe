// Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter: writes the layout SafeParcelReader reads.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The stubbed writer does not re-map the id 0 to 1 for stubbed input in all calls.
 */
public class SafeParcelWriter {
    /** Returns the position to pass to finishObjectHeader. */
    public static int beginObjectHeader(Parcel out) {
        return beginVariable(out, SafeParcelReader.OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        finishVariable(out, start);
    }

    public static void writeInt(Parcel out, int id, int value) {
        out.writeInt(4 << 16 | id);
        out.writeInt(value);
    }

    public static void writeLong(Parcel out, int id, long value) {
        out.writeInt(8 << 16 | id);
        out.writeLong(value);
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNull(out, id, writeNull);
            return;
        }
        int start = beginVariable(out, id);
        out.writeString(value);
        finishVariable(out, start);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(out, id, writeNull);
            return;
        }
        int start = beginVariable(out, id);
        value.writeToParcel(out, flags);
        finishVariable(out, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel out, int id, List<T> value, boolean writeNull) {
        if (value == null) {
            writeNull(out, id, writeNull);
            return;
        }
        int start = beginVariable(out, id);
        // Parcel.writeTypedList writes the count, then a 0 for each null item or a 1 and the item;
        // the library's SafeParcelWriter instead writes the count and puts each item's byte size
        // before it.
        out.writeTypedList(value);
        finishVariable(out, start);
    }

    public static void writeBoolean(Parcel out, int id, boolean value) {
        out.writeInt(4 << 16 | id);
        out.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel out, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            writeNull(out, id, writeNull);
            return;
        }
        int start = beginVariable(out, id);
        out.writeBundle(value);
        finishVariable(out, start);
    }

    public static void writeBinder(Parcel out, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            writeNull(out, id, writeNull);
            return;
        }
        int start = beginVariable(out, id);
        out.writeStrongBinder(value);
        finishVariable(out, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel out, int id, T[] value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(out, id, writeNull);
            return;
        }
        int start = beginVariable(out, id);
        // As in writeTypedList, no item here gets a size before it, unlike the library's layout.
        out.writeTypedArray(value, flags);
        finishVariable(out, start);
    }

    static void writeNull(Parcel out, int id, boolean writeNull) {
        if (writeNull) {
            out.writeInt(id);
        }
    }

    static int beginVariable(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    static void finishVariable(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
