/*
 * Holds one day's forecast: sunrise, sunset, a nested Temp, a timestamp, UV index, humidity and
 * weather entries. Gson fills it, and WeatherRepository.saveDailyForecasts also stores it as JSON.
 * It is Parcelable so a WeatherResponse can carry its list of days. writeToParcel and the nested
 * DailyItemCreator share one field order, and both hand the nested Temp and each WeatherItem to
 * those types' own parcel code. Widget rows and range text read its dt, temp and first weather
 * entry.
 */
package com.example.widghts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DailyItem implements Parcelable {
   /**
    * Android looks up this static CREATOR field by name; WeatherResponse's creator also calls it
    * directly for each day.
    */
   public static final Parcelable.Creator<DailyItem> CREATOR = new DailyItemCreator();
   @SerializedName("sunrise")
   private final int sunrise;
   @SerializedName("sunset")
   private final int sunset;
   @SerializedName("temp")
   private final Temp temp;
   /**
    * dt is a long, written with writeLong, unlike the int timestamp in CurrentWeather; the reader
    * must use readLong to stay aligned.
    */
   @SerializedName("dt")
   private final long dt;
   @SerializedName("uvi")
   private final double uvi;
   @SerializedName("humidity")
   private final int humidity;
   @SerializedName("weather")
   private final List<WeatherItem> weather;
   
   /**
    * The parameter order matches the parcel order, so createFromParcel can pass each value
    * straight through as it reads it.
    */
   public DailyItem(int sunrise, Temp temp, double uvi, long dt, int sunset, List<WeatherItem> weather, int humidity) {
      this.sunrise = sunrise;
      this.temp = temp;
      this.uvi = uvi;
      this.dt = dt;
      this.sunset = sunset;
      this.weather = weather;
      this.humidity = humidity;
   }
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DailyItem)) {
         return false;
      } else {
         DailyItem item = (DailyItem)other;
         boolean same;
         if (this.sunrise != item.sunrise) {
            same = false;
         } else {
            same = true;
         }
         
         if (!same) {
            return false;
         } else if (!Intrinsics.areEqual(this.temp, item.temp)) {
            return false;
         } else if (!Intrinsics.areEqual(Double.valueOf(this.uvi), Double.valueOf(item.uvi))) {
            return false;
         } else if (this.dt != item.dt) {
            return false;
         } else if (this.sunset != item.sunset) {
            return false;
         } else if (!Intrinsics.areEqual(this.weather, item.weather)) {
            return false;
         } else if (this.humidity != item.humidity) {
            return false;
         } else {
            return true;
         }
      }
   }
   
   public final long getDt() {
      return this.dt;
   }
   
   public final Temp getTemp() {
      return this.temp;
   }
   
   public final List<WeatherItem> getWeather() {
      return this.weather;
   }
   
   @Override
   public int hashCode() {
      // temp and weather must be non-null or the call throws. Long.hashCode folds dt by XORing its
      // upper and lower 32 bits.
      return (((((this.sunrise * 31 + this.temp.hashCode()) * 31 + Double.hashCode(this.uvi)) * 31 + Long.hashCode(this.dt)) * 31 + this.sunset) * 31 + this.weather.hashCode()) * 31 + this.humidity;
   }
   
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("DailyItem(sunrise=");
      sb.append(this.sunrise);
      sb.append(", temp=");
      sb.append(this.temp);
      sb.append(", uvi=");
      sb.append(this.uvi);
      sb.append(", dt=");
      sb.append(this.dt);
      sb.append(", sunset=");
      sb.append(this.sunset);
      sb.append(", weather=");
      sb.append(this.weather);
      sb.append(", humidity=");
      sb.append(this.humidity);
      sb.append(")");
      return sb.toString();
   }
   
   /**
    * The order is sunrise, Temp's block, uvi, dt, sunset, the list size, the items, then humidity.
    * Temp writes its own block, so only Temp.CREATOR can read it back at exactly this spot.
    */
   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeInt(this.sunrise);
      this.temp.writeToParcel(out, flags);
      out.writeDouble(this.uvi);
      out.writeLong(this.dt);
      out.writeInt(this.sunset);
      List<WeatherItem> items = this.weather;
      out.writeInt(items.size());
      Iterator<WeatherItem> iterator = items.iterator();
      
      while(iterator.hasNext()) {
         iterator.next().writeToParcel(out, flags);
      }
      
      out.writeInt(this.humidity);
   }
   
   public static final class DailyItemCreator implements Parcelable.Creator<DailyItem> {
      /**
       * Mirrors the write order; humidity is read last, inside the constructor call, after the
       * loop has consumed every weather item.
       */
      @Override
      public final DailyItem createFromParcel(Parcel parcel) {
         int sunrise = parcel.readInt();
         Temp temp = Temp.CREATOR.createFromParcel(parcel);
         double uvi = parcel.readDouble();
         long dt = parcel.readLong();
         int sunset = parcel.readInt();
         int count = parcel.readInt();
         ArrayList<WeatherItem> items = new ArrayList<>(count);
         
         for(int index = 0; index != count; ++index) {
            items.add(WeatherItem.CREATOR.createFromParcel(parcel));
         }
         
         return new DailyItem(sunrise, temp, uvi, dt, sunset, items, parcel.readInt());
      }
      
      /**
       * Returns an array of nulls of the requested size, as the Creator contract expects.
       */
      @Override
      public final DailyItem[] newArray(int size) {
         return new DailyItem[size];
      }
   }
}
