/*
 * A hash key built from three classes. The first two must be non-null, since equals and hashCode
 * call methods on them; the third may be null and then counts as 0 in the hash. The fields are
 * public and can be changed, and changing one while the key sits in a hash map leaves the entry
 * unreachable.
 */
package io.cache;

public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;
    public Class thirdClass;

    public MultiClassKey(Class firstClass, Class secondClass, Class thirdClass) {

        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.thirdClass = thirdClass;
    }

    @Override public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        // Matching exact runtime classes keeps equals symmetric.
        if (thatObject == null || getClass() != thatObject.getClass()) {
            return false;
        }
        MultiClassKey that = (MultiClassKey) thatObject;
        if (!firstClass.equals(that.firstClass)) {
            return false;
        }
        if (!secondClass.equals(that.secondClass)) {
            return false;
        }
        // The third class goes through a helper so that a null value never has a method called on
        // it.
        return CacheUtil.bothNullOrEqual(thirdClass, that.thirdClass);
    }

    @Override public int hashCode() {
        int result = firstClass.hashCode();
        result = 31 * result + secondClass.hashCode();
        result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
        return result;
    }

    /**
     * Only the first two classes are printed.
     */
    @Override public String toString() {
        return "MultiClassKey{"
            + "first=" + this.firstClass
            + ", second=" + this.secondClass
            + '}';
    }
}
