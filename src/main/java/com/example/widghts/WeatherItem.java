/*
 * Describes one weather condition: its description text, main label and numeric id, mapped by Gson
 * from the JSON keys description, main and id. It can also travel in a Parcel. BaseWidgetProvider
 * passes the id to WeatherUtils.getWeatherIcon to pick an icon and shows the description as text.
 */
package com.example.widghts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeatherItem implements Parcelable {
    @SerializedName("description")
    @NotNull
    private final String description;
    @SerializedName("main")
    @NotNull
    private final String main;
    @SerializedName("id")
    private final int weatherId;
    @NotNull
    public static final Parcelable.Creator<WeatherItem> CREATOR = new WeatherItemCreator();

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final int getWeatherId() {
        return this.weatherId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Throws if description or main is null, so a parcel that holds a null string fails in
     * createFromParcel.
     */
    public WeatherItem(@NotNull String description, @NotNull String main, int weatherId) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(main, "main");
        this.description = description;
        this.main = main;
        this.weatherId = weatherId;
    }

    public boolean equals(@Nullable Object it) {
        if(this == it) {
            return true;
        } else if(!(it instanceof WeatherItem)) {
            return false;
        } else {
            WeatherItem other = (WeatherItem)it;
            // areEqual compares the two strings by content.
            if(!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            } else if(!Intrinsics.areEqual(this.main, other.main)) {
                return false;
            } else {
                return this.weatherId == other.weatherId;
            }
        }
    }

    public int hashCode() {
        // Folds description, main and weatherId in field order with factor 31, consistent with
        // equals.
        int result = this.description.hashCode();
        result = result * 31 + this.main.hashCode();
        return result * 31 + this.weatherId;
    }

    @NotNull
    public String toString() {
        return "WeatherItem(description=" + this.description + ", main=" + this.main + ", id=" + this.weatherId + ")";
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order description, main, weatherId must match the reads in WeatherItemCreator.
        out.writeString(this.description);
        out.writeString(this.main);
        out.writeInt(this.weatherId);
    }

    public static final class WeatherItemCreator implements Creator<WeatherItem> {
        @NotNull
        public WeatherItem createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads are separate statements in write order, so each string lands in the right
            // constructor argument.
            String description = parcel.readString();
            String main = parcel.readString();
            return new WeatherItem(description, main, parcel.readInt());
        }

        @NotNull
        public WeatherItem[] newArray(int size) {
            return new WeatherItem[size];
        }
    }
}
