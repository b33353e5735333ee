/*
 * Holds the user's display units and selected city, read by Gson from the JSON keys of the same
 * names. Only tempUnit and selectCity have getters; the other units take part only in equals,
 * hashCode and toString. The no-argument constructor goes through the mask constructor, which sets
 * every unit to 0 and the city to a fresh City.
 */
package com.example.widghts;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnitSetting {
    @SerializedName("tempUnit")
    private final int tempUnit;
    @SerializedName("windUnit")
    private final int windUnit;
    @SerializedName("airUnit")
    private final int airUnit;
    @SerializedName("distanceUnit")
    private final int distanceUnit;
    @SerializedName("timeUnit")
    private final int timeUnit;
    @SerializedName("dateUnit")
    private final int dateUnit;
    @SerializedName("selectCity")
    @NotNull
    private final City selectCity;

    public final int getTempUnit() {
        return this.tempUnit;
    }

    @NotNull
    public final City getSelectCity() {
        return this.selectCity;
    }

    public UnitSetting() {
        // Mask 127 sets all seven low bits, so every argument is replaced: six zeros and a default
        // City. Gson can use a no-argument constructor, so keys absent from the JSON keep these
        // defaults.
        this(0, 0, 0, 0, 0, 0, null, 127, null);
    }

    public UnitSetting(int tempUnit, int windUnit, int airUnit, int distanceUnit, int timeUnit, int dateUnit, @NotNull City selectCity) {
        Intrinsics.checkNotNullParameter(selectCity, "selectCity");
        this.tempUnit = tempUnit;
        this.windUnit = windUnit;
        this.airUnit = airUnit;
        this.distanceUnit = distanceUnit;
        this.timeUnit = timeUnit;
        this.dateUnit = dateUnit;
        this.selectCity = selectCity;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public UnitSetting(int tempUnit, int windUnit, int airUnit, int distanceUnit, int timeUnit, int dateUnit, City selectCity, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (1 + 4) zeroes tempUnit and airUnit and keeps the other five
        // arguments; the 64 bit builds City(null, 0.0, 0.0, 7, null) instead of using selectCity.
        // The marker argument is not read.
        this((mask & 1) != 0?0:tempUnit, (mask & 2) != 0?0:windUnit, (mask & 4) != 0?0:airUnit, (mask & 8) != 0?0:distanceUnit, (mask & 16) != 0?0:timeUnit, (mask & 32) != 0?0:dateUnit, (mask & 64) != 0?new City(null, 0.0D, 0.0D, 7, null):selectCity);
    }

    public boolean equals(@Nullable Object it) {
        if(this == it) {
            return true;
        } else if(!(it instanceof UnitSetting)) {
            return false;
        } else {
            UnitSetting other = (UnitSetting)it;
            if(this.tempUnit != other.tempUnit) {
                return false;
            } else if(this.windUnit != other.windUnit) {
                return false;
            } else if(this.airUnit != other.airUnit) {
                return false;
            } else if(this.distanceUnit != other.distanceUnit) {
                return false;
            } else if(this.timeUnit != other.timeUnit) {
                return false;
            } else if(this.dateUnit != other.dateUnit) {
                return false;
            } else {
                // areEqual also handles a null selectCity on either side.
                return Intrinsics.areEqual(this.selectCity, other.selectCity);
            }
        }
    }

    public int hashCode() {
        // Folds the six units in field order with factor 31, then adds the city's hash in the same
        // way.
        int result = ((((this.tempUnit * 31 + this.windUnit) * 31 + this.airUnit) * 31 + this.distanceUnit) * 31 + this.timeUnit) * 31 + this.dateUnit;
        return result * 31 + this.selectCity.hashCode();
    }

    @NotNull
    public String toString() {
        return "UnitSetting(tempUnit=" + this.tempUnit + ", windUnit=" + this.windUnit + ", airUnit=" + this.airUnit + ", distanceUnit=" + this.distanceUnit + ", timeUnit=" + this.timeUnit + ", dateUnit=" + this.dateUnit + ", selectCity=" + this.selectCity + ")";
    }
}
