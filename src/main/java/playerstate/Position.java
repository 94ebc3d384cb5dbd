/*
 * Models a playback position as one of three value types: Absolute with a time, Relative with an
 * offset, and Invalid. Each compares by its own subclass and number only, and the mutable valid
 * flag plays no part in equals or hashCode.
 */
package playerstate;

import org.jetbrains.annotations.NotNull;

import app.adapter.DialogFactory;

public abstract class Position {
   /**
    * Starts true and can be changed after construction, so equal positions may differ in this
    * flag.
    */
   public boolean valid = true;

   public static final class Absolute extends Position {
      public final long time;

      public Absolute(long time) {
         this.time = time;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            // Absolute(5) and Relative(5) share the hash 5 but are unequal, because the instanceof
            // check tests the subclass first.
            return true;
         } else if (!(other instanceof Position.Absolute)) {
            return false;
         } else {
            return this.time == ((Position.Absolute) other).time;
         }
      }

      @Override
      public final int hashCode() {
         return Long.hashCode(this.time);
      }

      @Override
      @NotNull
      public final String toString() {
         StringBuilder builder = new StringBuilder("Absolute(time=");
         return DialogFactory.appendAndBuild(this.time, ")", builder);
      }
   }

   public static final class Invalid extends Position {
      @NotNull
      public static final Position.Invalid INSTANCE = new Position.Invalid();

      @Override
      public final boolean equals(Object other) {
         // Any Invalid instance equals any other, not just INSTANCE, so new Invalid() still
         // compares equal.
         return this == other || other instanceof Position.Invalid;
      }

      @Override
      public final int hashCode() {
         // A fixed hash keeps every Invalid instance consistent with equals.
         return -1869149349;
      }

      @Override
      @NotNull
      public final String toString() {
         return "Invalid";
      }
   }

   public static final class Relative extends Position {
      public final long offset;

      public Relative(long offset) {
         this.offset = offset;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Position.Relative)) {
            return false;
         } else {
            return this.offset == ((Position.Relative) other).offset;
         }
      }

      @Override
      public final int hashCode() {
         return Long.hashCode(this.offset);
      }

      @Override
      @NotNull
      public final String toString() {
         StringBuilder builder = new StringBuilder("Relative(offset=");
         return DialogFactory.appendAndBuild(this.offset, ")", builder);
      }
   }
}
