/*
 * Holds one fixed array of attribute resource identifiers, built once in a static initializer when
 * the class is loaded.
 */
package theme;

public abstract class StyleableAttrs {

	public static final int[] themeAttrs;

	static {
		themeAttrs = new int[] {
			    16843071,
			    16843072,
			    2130968750,
			    2130968751,
			    2130968752,
			    2130968754,
			    2130968755,
			    2130968756,
			    2130968972,
			    2130968973,
			    2130968975,
			    2130968976,
			    2130968978
		};
	}
}
