/*
 * Holds a login response as Gson maps it: a token id, a ttl, the creation time read from the JSON
 * key "created", and the user id. The String fields start as empty strings, and the setters reject
 * null with an exception. ttl defaults to 0 when the JSON omits it.
 */
package com.elnodex.pingovc.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoginResultModel {
   private long ttl;
   @NotNull
   private String id = "";
   @NotNull
   @SerializedName("created")
   private String createdDateTime = "";
   @NotNull
   private String userId = "";

   public final long getTtl() {
      return this.ttl;
   }

   public final void setTtl(long ttl) {
      this.ttl = ttl;
   }

   @NotNull
   public final String getId() {
      return this.id;
   }

   public final void setId(@NotNull String id) {
      Intrinsics.checkParameterIsNotNull(id, "<set-?>");
      this.id = id;
   }

   @NotNull
   public final String getCreatedDateTime() {
      return this.createdDateTime;
   }

   public final void setCreatedDateTime(@NotNull String createdDateTime) {
      Intrinsics.checkParameterIsNotNull(createdDateTime, "<set-?>");
      this.createdDateTime = createdDateTime;
   }

   @NotNull
   public final String getUserId() {
      return this.userId;
   }

   public final void setUserId(@NotNull String userId) {
      Intrinsics.checkParameterIsNotNull(userId, "<set-?>");
      this.userId = userId;
   }
}
