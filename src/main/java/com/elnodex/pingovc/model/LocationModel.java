/*
 * Stores a latitude and longitude pair and turns it into a Google Maps LatLng for map use. In a
 * Parcel it travels as two doubles. writeToParcel writes lat and then lng, and the Parcel
 * constructor reads them back in the same order; changing one side alone would swap the
 * coordinates. JobModel carries one through writeParcelable.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LocationModel implements Parcelable {
   private double lat;
   private double lng;
   public static final LocationModel.CREATOR CREATOR = new LocationModel.CREATOR((DefaultConstructorMarker)null);

   public final double getLat() {
      return this.lat;
   }

   public final void setLat(double lat) {
      this.lat = lat;
   }

   public final double getLng() {
      return this.lng;
   }

   public final void setLng(double lng) {
      this.lng = lng;
   }

   @NotNull
   public final LatLng getLatLng() {
      // Builds a new LatLng on each call, so a later change to lat or lng shows up in the next
      // result.
      return new LatLng(this.lat, this.lng);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NotNull Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeDouble(this.lat);
      parcel.writeDouble(this.lng);
   }

   /**
    * Both coordinates default to 0.0 until they are set or read from a Parcel.
    */
   public LocationModel() {
   }

   public LocationModel(@NotNull Parcel parcel) {
      this();
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      this.lat = parcel.readDouble();
      this.lng = parcel.readDouble();
   }

   public static final class CREATOR implements Parcelable.Creator<LocationModel> {
      private CREATOR() {
      }

      public CREATOR(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      @Override
      @NotNull
      public LocationModel createFromParcel(@NotNull Parcel parcel) {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         return new LocationModel(parcel);
      }

      @Override
      @NotNull
      public LocationModel[] newArray(int size) {
         return new LocationModel[size];
      }
   }
}
