/*
 * Holds one day's temperatures, parsed by Gson from the JSON keys min, max, eve, night, day and
 * morn, and can be passed between Android components as a Parcelable. writeToParcel and
 * TempCreator form a pair that must keep the same field order. equals, hashCode and toString cover
 * all six values.
 */
package com.example.widghts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Temp implements Parcelable {
    @SerializedName("min")
    private final double min;
    @SerializedName("max")
    private final double max;
    @SerializedName("eve")
    private final double eve;
    @SerializedName("night")
    private final double night;
    @SerializedName("day")
    private final double day;
    @SerializedName("morn")
    private final double morn;
    /**
     * Android looks up this static CREATOR field by name to rebuild a Temp from a Parcel, so it
     * must stay public and static.
     */
    @NotNull
    public static final Parcelable.Creator<Temp> CREATOR = new TempCreator();

    /**
     * Only max and min have getters; the other four values are reachable only through equals,
     * hashCode, toString and the parcel.
     */
    public final double getMax() {
        return this.max;
    }

    public final double getMin() {
        return this.min;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public Temp(double min, double max, double eve, double night, double day, double morn) {
        this.min = min;
        this.max = max;
        this.eve = eve;
        this.night = night;
        this.day = day;
        this.morn = morn;
    }

    public boolean equals(@Nullable Object it) {
        if(this == it) {
            return true;
        } else if(!(it instanceof Temp)) {
            return false;
        } else {
            Temp other = (Temp)it;
            // Boxing to Double makes the comparison use Double.equals, so NaN equals NaN while 0.0
            // and -0.0 differ, unlike with ==.
            if(!Intrinsics.areEqual(Double.valueOf(this.min), Double.valueOf(other.min))) {
                return false;
            } else if(!Intrinsics.areEqual(Double.valueOf(this.max), Double.valueOf(other.max))) {
                return false;
            } else if(!Intrinsics.areEqual(Double.valueOf(this.eve), Double.valueOf(other.eve))) {
                return false;
            } else if(!Intrinsics.areEqual(Double.valueOf(this.night), Double.valueOf(other.night))) {
                return false;
            } else if(!Intrinsics.areEqual(Double.valueOf(this.day), Double.valueOf(other.day))) {
                return false;
            } else {
                return Intrinsics.areEqual(Double.valueOf(this.morn), Double.valueOf(other.morn));
            }
        }
    }

    public int hashCode() {
        // Folds the six values in field order with factor 31, matching equals so that equal Temps
        // give equal hashes.
        int result = Double.hashCode(this.min);
        result = result * 31 + Double.hashCode(this.max);
        result = result * 31 + Double.hashCode(this.eve);
        result = result * 31 + Double.hashCode(this.night);
        result = result * 31 + Double.hashCode(this.day);
        return result * 31 + Double.hashCode(this.morn);
    }

    @NotNull
    public String toString() {
        return "Temp(min=" + this.min + ", max=" + this.max + ", eve=" + this.eve + ", night=" + this.night + ", day=" + this.day + ", morn=" + this.morn + ")";
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order min, max, eve, night, day, morn must match the constructor argument
        // order used in createFromParcel.
        out.writeDouble(this.min);
        out.writeDouble(this.max);
        out.writeDouble(this.eve);
        out.writeDouble(this.night);
        out.writeDouble(this.day);
        out.writeDouble(this.morn);
    }

    public static final class TempCreator implements Creator<Temp> {
        @NotNull
        public Temp createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the six reads fill min through morn in
            // the order they were written.
            return new Temp(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
        }

        @NotNull
        public Temp[] newArray(int size) {
            return new Temp[size];
        }
    }
}
