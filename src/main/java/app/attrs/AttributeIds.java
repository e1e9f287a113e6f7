/*
 * Holds two constant integer arrays of resource identifiers, shared statically with any code that
 * reads them.
 */
package app.attrs;

public abstract class AttributeIds {
    public static final int[] attributeIds = {2130968707, 2130968708, 2130969309, 2130969670, 2130969708, 2130969793, 2130969794,
            2130969795, 2130969820};
    public static final int[] themeAttributeIds = {2130968642, 2130968643, 2130968644, 2130968645, 2130968646};
}
