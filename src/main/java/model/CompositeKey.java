/*
 * Immutable value grouping a list of items with a separator, a weight, a title and a label; its
 * hash depends only on separator, label and title.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public final class CompositeKey {
	public final List items;
	public final char separator;
	public final double weight;

	public final String title;
	public final String label;

	public CompositeKey(ArrayList items, char separator, double weight, String title, String label) {
		this.items = items;
		this.separator = separator;
		this.weight = weight;
		this.title = title;
		this.label = label;
	}

	@Override
	public final int hashCode() {
		return hashOf(separator, label, title);
	}

	/**
	 * Starts from the separator's hash times 31, folds in the label through a_2.g, then adds the
	 * title's hash, so a null title throws NullPointerException.
	 */
	public static int hashOf(char separator, String label, String title) {
		return com.google.android.exoplayer2.audio.a_2.g(label, (Character.hashCode(separator) + 0) * 31, 31) + title.hashCode();
	}
}
