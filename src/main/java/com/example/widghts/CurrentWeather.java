/*
 * Holds the current conditions of a weather response: timestamps, sunrise and sunset, temperature,
 * UV index and a list of weather entries, filled by Gson from the annotated JSON keys. It
 * implements Parcelable so it can travel inside a WeatherResponse parcel. writeToParcel writes the
 * fields in a fixed order, and the nested CurrentWeatherCreator reads them back in that same
 * order, handing each list entry to WeatherItem's own parcel code.
 */
package com.example.widghts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentWeather implements Parcelable {
   /**
    * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
    */
   public static final Parcelable.Creator<CurrentWeather> CREATOR = new CurrentWeatherCreator();
   @SerializedName("sunrise")
   private final int sunrise;
   @SerializedName("sunset")
   private final int sunset;
   @SerializedName("temp")
   private final double temp;
   @SerializedName("weather")
   private final List<WeatherItem> weather;
   @SerializedName("dt")
   private final int timestamp;
   @SerializedName("uvi")
   private final double uvi;
   
   public CurrentWeather(int timestamp, int sunrise, double temp, int sunset, List<WeatherItem> weather, double uvi) {
      this.timestamp = timestamp;
      this.sunrise = sunrise;
      this.temp = temp;
      this.sunset = sunset;
      this.weather = weather;
      this.uvi = uvi;
   }
   
   @Override
   public int describeContents() {
      // No special objects such as file descriptors are written, so no content flags are reported.
      return 0;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurrentWeather)) {
         return false;
      } else {
         CurrentWeather current = (CurrentWeather)other;
         boolean same;
         if (this.timestamp != current.timestamp) {
            same = false;
         } else {
            same = true;
         }
         
         if (!same) {
            return false;
         } else if (this.sunrise != current.sunrise) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.temp), Double.valueOf(current.temp))) {
            return false;
         } else if (this.sunset != current.sunset) {
            return false;
         } else if (!Intrinsics.areEqual(this.weather, current.weather)) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.uvi), Double.valueOf(current.uvi))) {
            return false;
         } else {
            return true;
         }
      }
   }
   
   public final int getSunrise() {
      return this.sunrise;
   }
   
   public final int getSunset() {
      return this.sunset;
   }
   
   public final double getTemp() {
      return this.temp;
   }
   
   public final int getTimestamp() {
      return this.timestamp;
   }
   
   public final List<WeatherItem> getWeather() {
      return this.weather;
   }
   
   @Override
   public int hashCode() {
      // weather must be non-null here or the call throws.
      return ((((this.timestamp * 31 + this.sunrise) * 31 + Double.hashCode(this.temp)) * 31 + this.sunset) * 31 + this.weather.hashCode()) * 31 + Double.hashCode(this.uvi);
   }
   
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Current(dt=");
      sb.append(this.timestamp);
      sb.append(", sunrise=");
      sb.append(this.sunrise);
      sb.append(", temp=");
      sb.append(this.temp);
      sb.append(", sunset=");
      sb.append(this.sunset);
      sb.append(", weather=");
      sb.append(this.weather);
      sb.append(", uvi=");
      sb.append(this.uvi);
      sb.append(")");
      return sb.toString();
   }
   
   /**
    * The layout is timestamp, sunrise, temp, sunset, the list size, each item's own block, then
    * uvi. createFromParcel must read in exactly this order, because reordering on one side shifts
    * every later read.
    */
   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeInt(this.timestamp);
      out.writeInt(this.sunrise);
      out.writeDouble(this.temp);
      out.writeInt(this.sunset);
      List<WeatherItem> items = this.weather;
      // The count goes first so the reader knows how many items to rebuild; an empty list writes
      // only 0.
      out.writeInt(items.size());
      Iterator<WeatherItem> iterator = items.iterator();
      
      while(iterator.hasNext()) {
         iterator.next().writeToParcel(out, flags);
      }
      
      out.writeDouble(this.uvi);
   }
   
   public static final class CurrentWeatherCreator implements Parcelable.Creator<CurrentWeather> {
      /**
       * Reads in the write order. The final readDouble for uvi sits inside the constructor call
       * but still runs after the loop, so it picks up the value that was written last.
       */
      @Override
      public final CurrentWeather createFromParcel(Parcel parcel) {
         int timestamp = parcel.readInt();
         int sunrise = parcel.readInt();
         double temp = parcel.readDouble();
         int sunset = parcel.readInt();
         int count = parcel.readInt();
         // Presizes the list to count; a negative count makes ArrayList throw
         // IllegalArgumentException.
         ArrayList<WeatherItem> items = new ArrayList<>(count);
         
         for(int index = 0; index != count; ++index) {
            items.add(WeatherItem.CREATOR.createFromParcel(parcel));
         }
         
         return new CurrentWeather(timestamp, sunrise, temp, sunset, items, parcel.readDouble());
      }
      
      /**
       * Returns an array of nulls of the requested size, as the Creator contract expects.
       */
      @Override
      public final CurrentWeather[] newArray(int size) {
         return new CurrentWeather[size];
      }
   }
}
