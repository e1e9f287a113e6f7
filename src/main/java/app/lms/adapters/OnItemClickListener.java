/*
 * Callback that receives the adapter position of a clicked item.
 */
package app.lms.adapters;

public interface OnItemClickListener {
    public void onItemClicked(int position);
}
