/*
 * Parcelable creator that rebuilds BackStackState objects from a Parcel and allocates typed arrays
 * of them; the untyped interface methods simply delegate to the two typed helpers below.
 */
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackStackStateCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return newBackStackStateArray(size);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return newBackStackState(source);
    }

    public BackStackState newBackStackState(Parcel source) {
        return new BackStackState(source);
    }

    public BackStackState[] newBackStackStateArray(int size) {
        return new BackStackState[size];
    }
}
