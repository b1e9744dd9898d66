/*
 * Pairs a foreign language with a level string and keeps both non-null. The no-arg constructor
 * fills them with a new ForeignLanguageModel and an empty string. The setters and the two-argument
 * constructor reject null with an exception.
 */
package com.elnodex.pingovc.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LanguageLevelModel {
   @NotNull
   private ForeignLanguageModel foreignLanguage;
   @NotNull
   private String level;

   @NotNull
   public final ForeignLanguageModel getForeignLanguage() {
      return this.foreignLanguage;
   }

   public final void setForeignLanguage(@NotNull ForeignLanguageModel foreignLanguage) {
      Intrinsics.checkParameterIsNotNull(foreignLanguage, "<set-?>");
      this.foreignLanguage = foreignLanguage;
   }

   @NotNull
   public final String getLevel() {
      return this.level;
   }

   public final void setLevel(@NotNull String level) {
      Intrinsics.checkParameterIsNotNull(level, "<set-?>");
      this.level = level;
   }

   public LanguageLevelModel() {
      this.foreignLanguage = new ForeignLanguageModel();
      this.level = "";
   }

   public LanguageLevelModel(@NotNull ForeignLanguageModel foreignLanguage, @NotNull String level) {
      Intrinsics.checkParameterIsNotNull(foreignLanguage, "foreignLanguage");
      Intrinsics.checkParameterIsNotNull(level, "level");
      // The defaults are assigned first and then overwritten by the arguments, so the
      // ForeignLanguageModel created here is discarded.
      this.foreignLanguage = new ForeignLanguageModel();
      this.level = "";
      this.foreignLanguage = foreignLanguage;
      this.level = level;
   }
}
