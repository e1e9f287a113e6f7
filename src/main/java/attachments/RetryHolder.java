/*
 * Lists the files of one part of an assignment (its own files, the user's submission or the
 * teacher's review) by name. Each bind marks a file as downloaded when its copy is in the
 * Downloads folder, and shows a download mark or an open mark to match. A tap goes to
 * PositionClickListener 11, which reads callback: the screen's AssignmentCallback, whose kind
 * says which of the three lists this is, so that the file is downloaded or opened.
 */
package attachments;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.assignment.AssignmentFiles;

import java.io.File;
import java.util.List;

import app.lms.adapters.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class RetryHolder extends RecyclerView.Adapter<RetryHolder.FileViewHolder> {
    public final List<AssignmentFiles> files;
    /**
     * Set by the screen right after the adapter is built; a tap before that throws.
     */
    public RetryCallback callback;

    public RetryHolder(List<AssignmentFiles> files) {
        Intrinsics.checkNotNullParameter(files, "files");
        this.files = files;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_attachment, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(FileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AssignmentFiles file = files.get(position);
        // The download is saved under the file's name in the public Downloads folder, so a copy
        // there means it can be opened instead of fetched again.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), String.valueOf(file.getFileName()));
        file.setDownloaded(copy.exists());
        holder.name.setText(file.getDisplayName() != null ? file.getDisplayName() : file.getFileName());
        holder.action.setImageResource(file.isDownloaded() ? R.drawable.ic_forward : R.drawable.ic_download);
        holder.itemView.setOnClickListener(new PositionClickListener(this, position, 11));
    }

    /**
     * The name and the download or open mark of one file row (list_item_attachment).
     */
    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView action;

        public FileViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tv_attachment_name);
            this.action = view.findViewById(R.id.iv_attachment_action);
        }
    }
}
