/*
 * Iterates an arithmetic run of ints from a first to a last value by a fixed step, with both ends
 * included. The constructor decides up front whether the run is empty. nextInt then stops by exact
 * comparison with the end instead of testing a bound.
 */
package app.util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {

   public final int step;
   public final int end;
   /**
    * False once the end value has been returned, or from the start when the run is empty.
    */
   public boolean hasNextFlag;
   public int nextValue;

   /**
    * For an empty run, nextValue is parked at end with the flag false, so nextInt throws. Example:
    * first 5, last 2, step 1 is empty.
    */
   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.end = last;
      // Empty when the first value already lies past the last one in the step's direction
      boolean hasElements = true;
      if (step > 0) {
         if (first > last) {
            hasElements = false;
         }

         this.hasNextFlag = hasElements;
         this.nextValue = this.hasNextFlag ? first : end;
      } else {
         if (first < last) {
            hasElements = false;
         }

         this.hasNextFlag = hasElements;
         this.nextValue = this.hasNextFlag ? first : end;
      }
   }

   @Override
   public boolean hasNext() {
      return this.hasNextFlag;
   }

   @Override
   public Object next() {
      return nextInt();
   }

   /**
    * Stops on exact equality with end, so last must be reachable from first in whole steps.
    * Example: 1 to 3 by 1 returns 1, 2 and 3, after which hasNext is false. When last is
    * Integer.MAX_VALUE, the step is never added past it, so nothing overflows.
    */
   public int nextInt() {
      int value = this.nextValue;
      if (value == this.end) {
         if (!this.hasNextFlag) {
            throw new NoSuchElementException();
         } else {
            this.hasNextFlag = false;
         }
      } else {
         this.nextValue += this.step;
      }

      return value;
   }

   public final void unsupportedModification() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Always throws through unsupportedModification, because the iterator is read-only.
    */
   @Override
   public void remove() {
      unsupportedModification();
      throw null;
   }
}
