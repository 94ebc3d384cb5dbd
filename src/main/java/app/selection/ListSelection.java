/*
 * Models a list selection as either Selected with an index or the Unselected singleton. getIndex
 * returns 0 for Unselected, so a caller cannot tell "none" from index 0 without checking the
 * subtype.
 */
package app.selection;

import app.adapter.DialogFactory;

import org.jetbrains.annotations.NotNull;

public abstract class ListSelection {
   public int getIndex() {
      return 0;
   }

   public static final class Selected extends ListSelection {
      public final int index;

      public Selected(int index) {
         this.index = index;
      }

      /**
       * Two Selected values are equal when their indexes match. For example, Selected(2) equals
       * another Selected(2) but not Selected(3).
       */
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof ListSelection.Selected) {
               if (this.index != ((ListSelection.Selected)other).index) {
                  return false;
               }
            } else {
               return false;
            }
         }

         return true;
      }

      public int getIndex() {
         return this.index;
      }

      /**
       * Hashes only the index, which stays consistent with equals.
       */
      public int hashCode() {
         return Integer.hashCode(this.index);
      }

      @NotNull
      public String toString() {
         return DialogFactory.appendValue(new StringBuilder("Selected(index="), this.index, ")");
      }
   }

   /**
    * Keeps Object's identity equals and hashCode, so only the same instance compares equal.
    * INSTANCE is the shared value.
    */
   public static final class Unselected extends ListSelection {
      @NotNull
      public static final ListSelection.Unselected INSTANCE = new ListSelection.Unselected();
   }
}
