/*
 * Models a UI-facing result in three states, Success, Loading and Error, each holding optional
 * data read through getData. Error also holds a throwable, stored in two fields set from the same
 * argument. Several constructors take an int mask whose bit 1 discards the first argument, in the
 * way Kotlin handles default arguments.
 */
package com.pelvonor.quatedex.components;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract sealed class ResponseWrapper<T> permits ResponseWrapper.Success, ResponseWrapper.Loading, ResponseWrapper.Error {
   private final T data;

   private ResponseWrapper(T data) {
      this.data = data;
   }

   public final T getData() {
      return this.data;
   }

   /**
    * With mask 1 the data argument is dropped and null is stored; with mask 0 it is kept.
    */
   public ResponseWrapper(Object data, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : data, null);
   }

   @SuppressWarnings("unchecked")
   public ResponseWrapper(Object data, DefaultConstructorMarker marker) {
      this((T) data);
   }

   public static final class Success<T> extends ResponseWrapper<T> {
      public Success(T data) {
         super(data, (DefaultConstructorMarker)null);
      }
   }

   public static final class Loading<T> extends ResponseWrapper<T> {
      public Loading(T data) {
         super(data, (DefaultConstructorMarker)null);
      }

      public Loading() {
         this(null);
      }

      /**
       * Both arguments are ignored, so this Loading always has null data.
       */
      public Loading(Object data, int mask) {
         super(null, (DefaultConstructorMarker)null);
      }
   }

   public static final class Error<T> extends ResponseWrapper<T> {
      public final Throwable error;
      /**
       * The same throwable as error, under the name most readers use.
       */
      public final Throwable throwable;

      /**
       * Bit 1 discards the throwable; the data argument is never used, so data is always null on
       * this path.
       */
      public Error(Throwable error, Object data, int mask) {
         this((mask & 1) != 0 ? null : error, null);
      }

      public Error(Throwable error) {
         this(error, null);
      }

      public Error(Throwable error, T data) {
         super(data, (DefaultConstructorMarker)null);
         this.error = error;
         this.throwable = error;
      }

      public final Throwable getThrowable() {
         return throwable;
      }

      /**
       * Mask 3 has bit 1 set, so this yields an Error with a null throwable and null data.
       */
      public Error() {
         this((Throwable)null, (Object)null, 3);
      }
   }
}
