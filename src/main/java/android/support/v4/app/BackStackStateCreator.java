package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.BackStackState;

/**
 * A raw Parcelable.Creator that rebuilds support BackStackState objects from a parcel. newArray
 * returns typed BackStackState arrays.
 */
public final class BackStackStateCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return newBackStackStateArray(size);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return newBackStackState(source);
    }

    public BackStackState newBackStackState(Parcel paramParcel) {
        return new BackStackState(paramParcel);
    }

    public BackStackState[] newBackStackStateArray(int paramInt) {
        return new BackStackState[paramInt];
    }
}
