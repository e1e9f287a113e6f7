/*
 * Row holder for the loading footer that PaginatedAdapter adds after its content. It inflates the
 * progress layout into the given parent before handing the view to the base holder.
 */
package app.lms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressViewHolder(ViewGroup viewGroup) {
        // The view must exist before the super constructor runs, so inflation lives in a static
        // helper evaluated as the super argument.
        super(createView(viewGroup));
    }

    // Inflates the loading footer row
    private static View createView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.progress_item, viewGroup, false);

        ProgressBar loadingSpinner = v.findViewById(R.id.loading_spinner);
        return v;
    }
}
