/*
 * Describes one selectable app language: an int icon, a country label, a language code and whether
 * it is currently selected. The constants hold the codes en, ms, vi and zh under the names shown,
 * and the Companion object declares no members.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LanguageModel {
   private int icon;
   @NotNull
   private String country;
   @NotNull
   private String code;
   /**
    * The constructor does not set this, so each instance starts unselected until setSelected(true)
    * is called.
    */
   private boolean isSelected;
   public static final LanguageModel.Companion Companion = new LanguageModel.Companion((DefaultConstructorMarker)null);
   public static final String ENGLISH_CODE = "en";
   public static final String MALAY_CODE = "ms";
   public static final String VIETNAM_CODE = "vi";
   public static final String CHINA_CODE = "zh";

   public final int getIcon() {
      return this.icon;
   }

   public final void setIcon(int icon) {
      this.icon = icon;
   }

   @NotNull
   public final String getCountry() {
      return this.country;
   }

   public final void setCountry(@NotNull String country) {
      Intrinsics.checkParameterIsNotNull(country, "<set-?>");
      this.country = country;
   }

   @NotNull
   public final String getCode() {
      return this.code;
   }

   public final void setCode(@NotNull String code) {
      Intrinsics.checkParameterIsNotNull(code, "<set-?>");
      this.code = code;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   public final void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
   }

   /**
    * Rejects a null country or code with an exception, which keeps both getters non-null.
    */
   public LanguageModel(int icon, @NotNull String country, @NotNull String code) {
      Intrinsics.checkParameterIsNotNull(country, "country");
      Intrinsics.checkParameterIsNotNull(code, "code");
      this.icon = icon;
      this.country = country;
      this.code = code;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
