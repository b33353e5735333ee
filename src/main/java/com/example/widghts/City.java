/*
 * Holds a named place with a latitude and a longitude, filled by Gson from the "name", "lat" and
 * "lng" JSON keys. The weather request builder reads the place through its getters, and equals,
 * hashCode and toString cover all three fields.
 */
package com.example.widghts;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class City {
   @SerializedName("lat")
   private final double lat;
   @SerializedName("lng")
   private final double lng;
   @SerializedName("name")
   private final String name;
   
   /**
    * Passes mask 7, which sets bits 1, 2 and 4, so all three arguments take the defaults from the
    * masked constructor and the null name is never stored.
    */
   public City() {
      this(null, 0.0D, 0.0D, 7, null);
   }
   
   public City(String name, double lat, double lng) {
      this.name = name;
      this.lat = lat;
      this.lng = lng;
   }
   
   // Uses the default value for every argument whose bit is set in mask.
   public City(String name, double lat, double lng, int mask, DefaultConstructorMarker marker) {
      // Bit 1 selects the name, bit 2 the latitude and bit 4 the longitude; for example mask 6
      // keeps the given name but replaces both coordinates with the defaults.
      this((mask & 1) != 0 ? "New York" : name, (mask & 2) != 0 ? 40.77899D : lat, (mask & 4) != 0 ? -73.969D : lng);
   }
   
   public final double getLat() {
      return this.lat;
   }
   
   public final double getLng() {
      return this.lng;
   }
   
   public final String getName() {
      return this.name;
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof City)) {
         return false;
      } else {
         City city = (City)other;
         boolean same;
         if (!Intrinsics.areEqual(this.name, city.name)) {
            same = false;
         } else {
            same = true;
         }
         
         if (!same) {
            return false;
         } else {
            // Coordinates are compared through Double.equals, which compares bit patterns, so NaN
            // matches NaN while 0.0 and -0.0 do not match.
            if (!Intrinsics.areEqual(Double.valueOf(this.lat), Double.valueOf(city.lat))) {
               same = false;
            } else {
               same = true;
            }
            
            if (!same) {
               return false;
            } else if (!Intrinsics.areEqual(Double.valueOf(this.lng), Double.valueOf(city.lng))) {
               return false;
            } else {
               return true;
            }
         }
      }
   }
   
   @Override
   public int hashCode() {
      // name must be non-null here or the call throws NullPointerException, although equals
      // compares names null-safely.
      return (this.name.hashCode() * 31 + Double.hashCode(this.lat)) * 31 + Double.hashCode(this.lng);
   }
   
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("City(name=");
      sb.append(this.name);
      sb.append(", lat=");
      sb.append(this.lat);
      sb.append(", lng=");
      sb.append(this.lng);
      sb.append(")");
      return sb.toString();
   }
}
