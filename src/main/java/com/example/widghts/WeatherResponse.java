/*
 * Holds a parsed weather response: the current conditions, the timezone offset and the list of
 * daily forecasts, filled by Gson from the annotated keys. The widget providers read its daily
 * list when drawing. It is Parcelable: writeToParcel writes the nested CurrentWeather first, then
 * the offset and the days. WeatherResponseCreator reads them back in that same order and hands
 * each nested object to its own CREATOR.
 */
package com.example.widghts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherResponse implements Parcelable {
   /**
    * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
    */
   public static final Parcelable.Creator<WeatherResponse> CREATOR = new WeatherResponseCreator();
   @SerializedName("timezone_offset")
   private final int timezoneOffset;
   @SerializedName("current")
   private final CurrentWeather current;
   @SerializedName("daily")
   private final ArrayList<DailyItem> daily;
   
   public WeatherResponse(CurrentWeather current, int timezoneOffset, ArrayList<DailyItem> daily) {
      this.current = current;
      this.timezoneOffset = timezoneOffset;
      this.daily = daily;
   }
   
   @Override
   public int describeContents() {
      return 0;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WeatherResponse)) {
         return false;
      } else {
         WeatherResponse response = (WeatherResponse)other;
         boolean same;
         if (!Intrinsics.areEqual(this.current, response.current)) {
            same = false;
         } else {
            same = true;
         }
         
         if (!same) {
            return false;
         } else {
            if (this.timezoneOffset != response.timezoneOffset) {
               same = false;
            } else {
               same = true;
            }
            
            if (!same) {
               return false;
            } else if (!Intrinsics.areEqual(this.daily, response.daily)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }
   
   public final CurrentWeather getCurrent() {
      return this.current;
   }
   
   public final ArrayList<DailyItem> getDaily() {
      return this.daily;
   }
   
   public final int getTimezoneOffset() {
      return this.timezoneOffset;
   }
   
   @Override
   public int hashCode() {
      // current and daily must be non-null here or the call throws.
      return (this.current.hashCode() * 31 + this.timezoneOffset) * 31 + this.daily.hashCode();
   }
   
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ResponseInfo(current=");
      sb.append(this.current);
      sb.append(", timezoneOffset=");
      sb.append(this.timezoneOffset);
      sb.append(", daily=");
      sb.append(this.daily);
      sb.append(")");
      return sb.toString();
   }
   
   @Override
   public void writeToParcel(Parcel out, int flags) {
      // CurrentWeather writes its own block, including its weather list, so only
      // CurrentWeather.CREATOR can read it back at this position.
      this.current.writeToParcel(out, flags);
      out.writeInt(this.timezoneOffset);
      ArrayList<DailyItem> items = this.daily;
      // The day count comes before the days so the reader knows how many DailyItem blocks follow;
      // an empty list writes only 0.
      out.writeInt(items.size());
      Iterator<DailyItem> iterator = items.iterator();
      
      while(iterator.hasNext()) {
         iterator.next().writeToParcel(out, flags);
      }
      
   }
   
   public static final class WeatherResponseCreator implements Parcelable.Creator<WeatherResponse> {
      /**
       * Reads current, offset, count and days in the order they were written. Each DailyItem block
       * consumes its own Temp and weather items and leaves the parcel at the next day.
       */
      @Override
      public final WeatherResponse createFromParcel(Parcel parcel) {
         CurrentWeather current = CurrentWeather.CREATOR.createFromParcel(parcel);
         int timezoneOffset = parcel.readInt();
         int count = parcel.readInt();
         ArrayList<DailyItem> items = new ArrayList<>(count);
         
         for(int index = 0; index != count; ++index) {
            items.add(DailyItem.CREATOR.createFromParcel(parcel));
         }
         
         return new WeatherResponse(current, timezoneOffset, items);
      }
      
      /**
       * Returns an array of nulls of the requested size, as the Creator contract expects.
       */
      @Override
      public final WeatherResponse[] newArray(int size) {
         return new WeatherResponse[size];
      }
   }
}
