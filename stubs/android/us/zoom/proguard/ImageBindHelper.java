/*
 * Stand-in of the meeting SDK's photo card binder, for building and running without the SDK: loads
 * the image into the card with Glide, covers a photo that is not ready, and wires the delete
 * button to the adapter's removal callback and the photo's selection callback.
 */
package us.zoom.proguard;

import android.view.View;
import android.widget.ImageView;

import com.belrozo.videobox.view.adapter.MultipartFilesAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageBindHelper {

    public static final ImageBindHelper INSTANCE = new ImageBindHelper();

    private ImageBindHelper() {
    }

    public void bind(final MultipartFilesAdapter adapter, final MultipartFilesAdapter.ImageVH holder, final ImageItem data,
                     int position, final Function1<? super Integer, Unit> onRemove) {
        ImageView photoView = holder.getPhotoView();
        if (photoView != null) {
            data.getGlide().load(data.getPath()).placeholder(data.getPlaceholderRes()).error(data.getErrorRes()).into(photoView);
        }
        boolean ready = !(data instanceof PhotoUploadItem) || ((PhotoUploadItem) data).isReady();
        if (holder.getCoverView() != null) {
            holder.getCoverView().setVisibility(ready ? View.GONE : View.VISIBLE);
        }
        if (holder.getDurationView() != null) {
            holder.getDurationView().setVisibility(View.GONE);
        }
        ImageView deleteView = holder.getDeleteView();
        if (deleteView != null) {
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRemove.invoke(holder.getBindingAdapterPosition());
                    adapter.notifyDataSetChanged();
                    if (data instanceof PhotoUploadItem) {
                        SelectionCallback callback = ((PhotoUploadItem) data).getCallback();
                        if (callback != null) {
                            callback.onPhotoRemoved(data.getPath());
                        }
                    }
                }
            });
        }
    }
}
