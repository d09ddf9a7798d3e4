/*
 * Represents an operation's outcome as either Success, carrying data, or Error, carrying an
 * optional throwable. The sealed declaration permits only these two subclasses, and getSuccess
 * tells them apart without a type check, since Success always passes true and Error always passes
 * false.
 */
package com.pelvonor.quatedex.components;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract sealed class Response<T> permits Response.Success, Response.Error {
   private final boolean success;

   private Response(boolean success) {
      this.success = success;
   }

   public final boolean getSuccess() {
      return this.success;
   }

   /**
    * Entry point for the nested subclasses; the marker argument is ignored and only separates this
    * signature from the private constructor.
    */
   public Response(boolean success, DefaultConstructorMarker marker) {
      this(success);
   }

   public static final class Success<T> extends Response<T> {
      public final T data;

      public Success(T data) {
         super(true, (DefaultConstructorMarker)null);
         this.data = data;
      }
   }

   public static final class Error<T> extends Response<T> {
      public final Throwable error;

      public Error() {
         this((Throwable)null);
      }

      public Error(Throwable error) {
         super(false, (DefaultConstructorMarker)null);
         this.error = error;
      }
   }
}
