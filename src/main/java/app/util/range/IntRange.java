/*
 * Inclusive int range with step 1, comparing the first and last fields it inherits from
 * IntProgression.
 */
package app.util.range;

public final class IntRange extends IntProgression {

   /**
    * Shared empty range, empty because 1 > 0.
    */
   public static final IntRange EMPTY = new IntRange(1, 0);

   public IntRange(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }

   @Override
   public boolean isEmpty() {
      return this.first > this.last;
   }

   @Override
   public boolean equals(Object other) {
      // All empty ranges equal one another whatever their bounds, and hashCode returns -1 for each
      // of them to stay consistent.
      return other instanceof IntRange && (this.isEmpty() && ((IntRange) other).isEmpty() || this.first == ((IntRange) other).first && this.last == ((IntRange) other).last);
   }

   @Override
   public int hashCode() {
      // Example: 2..5 hashes to 31*2+5 = 67.
      return this.isEmpty() ? -1 : 31 * this.first + this.last;
   }

   @Override
   public String toString() {
      return this.first + ".." + this.last;
   }
}
