/*
 * Holds one int that observers are told about when it changes, and that can travel as a Parcelable
 * or through Java serialization. The parcel holds just that int, written by writeToParcel and read
 * back in the same order by CREATOR.
 */
package android.binding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ParcelableCounter extends ObservableBase implements Parcelable, Serializable {
    private int value;

    public ParcelableCounter() {
    }

    public ParcelableCounter(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Returning 0 marks the parcel as holding no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    public static final Creator<ParcelableCounter> CREATOR = new Creator<ParcelableCounter>() {
        @Override
        public ParcelableCounter createFromParcel(Parcel source) {
            // Goes through the constructor, so restoring a value does not notify anyone.
            return new ParcelableCounter(source.readInt());
        }

        @Override
        public ParcelableCounter[] newArray(int size) {
            return new ParcelableCounter[size];
        }
    };

    public int getValue() {
        return value;
    }

    // Observers are notified only when the value actually changes.
    public void setValue(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
