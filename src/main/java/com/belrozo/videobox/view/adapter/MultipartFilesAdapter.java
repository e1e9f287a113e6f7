/*
 * Holds one ordered list of preview cards (photo upload items, link previews and chat-app message
 * previews) and shows them in a RecyclerView, with a layout and view holder chosen per item kind.
 * Each add method appends new entries to the shared items list and to that kind's own list, and
 * records them in pathToItem by path or title so repeated keys can be skipped. maxCardsNumber caps
 * the whole list, and maxLinksNumber caps chat previews and sets the count shown in link toasts.
 * Removal through removeItem or the holder callbacks drops an entry from both lists. The uploading
 * flag is recomputed from photo readiness, and limit toasts run on the main thread or are posted
 * to the RecyclerView.
 */
package com.belrozo.videobox.view.adapter;

import app.ui.callbacks.UiThreadTask;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.view.mm.MMFilePreSendView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import us.zoom.proguard.BaseViewHolder;
import us.zoom.proguard.ChatPreviewClickListener;
import us.zoom.proguard.ChatPreviewItem;
import us.zoom.proguard.ImageBindHelper;
import us.zoom.proguard.ImageItem;
import us.zoom.proguard.ItemTypeInfo;
import us.zoom.proguard.LinkPreviewData;
import us.zoom.proguard.LinkPreviewItem;
import us.zoom.proguard.PhotoUploadItem;
import us.zoom.proguard.PreviewItem;
import us.zoom.proguard.SelectionCallback;
import us.zoom.proguard.ToastUtil;
import us.zoom.videomeetings.R;

public final class MultipartFilesAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * bindHolder switches on the literal values 1, 16, 17 and 256, so changing a constant means
     * changing those cases too.
     */
    private static final int TYPE_CHAT_PREVIEW = 1;

    private static final int TYPE_IMAGE = 16;

    private static final int TYPE_IMAGE_V2 = 17;

    private static final int TYPE_LINK = 256;

    /**
     * Returned for an out-of-range position; onCreateViewHolder answers it with an empty
     * PlainViewHolder that bindHolder never binds.
     */
    private static final int TYPE_UNKNOWN = -1;

    /**
     * Substituted by the mask constructor when bit 8 (links) or bit 4 (cards) is set.
     */
    private static final int DEFAULT_LINKS_NUMBER = 5;
    private static final int DEFAULT_CARDS_NUMBER = 10;

    public static final Companion Companion = new Companion(null);

    /**
     * Used to inflate item layouts, to build MMFilePreSendView instances and to resolve the limit
     * plural strings.
     */
    private final Context context;

    /**
     * Replaced by setRecyclerView; read for its layout manager when link holders are created and
     * used to post toasts from threads other than the main one.
     */
    private RecyclerView recyclerView;

    /**
     * Upper bound on items.size() across all kinds; isFull and the truncation step in every add
     * method compare against it.
     */
    private final int maxCardsNumber;

    /**
     * addChatAppPreviews rejects a batch that would push the chat preview count past this value;
     * the link methods use it only as the count in their toast text.
     */
    private final int maxLinksNumber;

    /**
     * Display order of the adapter; every add also puts the entry into its kind list, so removal
     * must take it out of both.
     */
    private final List<PreviewItem> items;

    /**
     * After an add it is true only if every photo in that batch was ready; after a holder removal
     * it is true only if every remaining photo is ready.
     */
    private boolean uploading;
    private int selectedIndex;

    private final List<ChatPreviewItem> chatPreviewItems;

    private final List<PhotoUploadItem> photoItems;

    private final List<LinkPreviewItem> linkItems;

    /**
     * One map shared by all kinds: photo paths, link getPath() values and chat titles are all keys
     * here, so a key already used by one kind also counts as a duplicate for the others.
     */
    private final HashMap<String, PreviewItem> pathToItem;

    /**
     * Exposed through getIndexChangedListener; invoking it with a Number stores its int value in
     * selectedIndex.
     */
    private final Function1 indexChangedListener;

    public MultipartFilesAdapter(Context context, RecyclerView recyclerView) {
        // Mask 12 sets bits 4 and 8, so the zeros passed are ignored and the limits become 10
        // cards and 5 links.
        this(context, recyclerView, 0, 0, 12, null);
    }

    public MultipartFilesAdapter(Context context, RecyclerView recyclerView, int maxCardsNumber) {
        // Mask 8 keeps the caller's card limit and sets only the link limit to its default of 5.
        this(context, recyclerView, maxCardsNumber, 0, 8, null);
    }

    public MultipartFilesAdapter(Context context, RecyclerView recyclerView, int maxCardsNumber, int maxLinksNumber) {
        // All lists start empty; the add methods are the only code shown that fills them.
        this.context = context;
        this.recyclerView = recyclerView;
        this.maxCardsNumber = maxCardsNumber;
        this.maxLinksNumber = maxLinksNumber;
        this.items = new ArrayList<>();
        this.chatPreviewItems = new ArrayList<>();
        this.photoItems = new ArrayList<>();
        this.linkItems = new ArrayList<>();
        this.pathToItem = new HashMap<>(16);
        // Forwards index changes to the selected index.
        final class IndexChangedListener extends Lambda implements Function1 {
            /**
             * Arity 1 for the Kotlin Function1 contract.
             */
            IndexChangedListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Unboxes the Number to an int and returns Unit, as Function1 requires.
                invoke(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int i) {
                MultipartFilesAdapter.this.setSelectedIndex(i);
            }
        }
        this.indexChangedListener = new IndexChangedListener();
    }

    public MultipartFilesAdapter(Context context, RecyclerView recyclerView, int maxCardsNumber, int maxLinksNumber, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask replaces maxCardsNumber with 10, bit 8 replaces maxLinksNumber with 5, and
        // other bits are ignored; for example mask 4 with arguments 3 and 7 yields limits of 10
        // cards and 7 links.
        this(context, recyclerView, (mask & 4) != 0 ? DEFAULT_CARDS_NUMBER : maxCardsNumber, (mask & 8) != 0 ? DEFAULT_LINKS_NUMBER : maxLinksNumber);
    }

    /**
     * Holder for TYPE_UNKNOWN positions; it wraps an empty View and carries no binding logic.
     */
    public static final class PlainViewHolder extends BaseViewHolder {

        private final View view;

        public PlainViewHolder(View view) {
            super(view);
            this.view = view;
        }

        public final View getView() {
            return this.view;
        }
    }

    public static final class LinkPreviewViewHolder extends BaseViewHolder {

        private final MMFilePreSendView previewView;

        public LinkPreviewViewHolder(MMFilePreSendView view) {
            super(view);
            this.previewView = view;
        }

        public final MMFilePreSendView getPreviewView() {
            return this.previewView;
        }

        /**
         * The position is stored as an Integer tag on each bind, so a recycled view always carries
         * the position of the item it now shows.
         */
        public final void bind(LinkPreviewItem data, int relatedPosition) {
            this.previewView.setTag(Integer.valueOf(relatedPosition));
            this.previewView.setIClickListener(data.getClickListener());
            this.previewView.setLinkPreview(data.getPreviewData());
        }
    }

    public static final class ChatPreviewViewHolder extends BaseViewHolder {

        private final View root;

        private final TextView titleView;

        private final TextView descView;

        private final AppCompatImageView deleteButton;

        /**
         * The three lookups expect the ids of zm_item_chat_message_preview, the only layout
         * onCreateViewHolder pairs with this holder; a missing id makes the field null.
         */
        public ChatPreviewViewHolder(View view) {
            super(view);
            this.root = view;
            View findViewById = view.findViewById(R.id.chatMsgtitle);
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.chatMsgDes);
            this.descView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.iv_delete);
            this.deleteButton = (AppCompatImageView) findViewById3;
        }

        // Entry point used by the delete click listener.
        public static void onDeleteClick(ChatPreviewItem chatPreviewItem, MultipartFilesAdapter adapter, ChatPreviewViewHolder chatPreviewViewHolder, View view) {
            bind$lambda$0(chatPreviewItem, adapter, chatPreviewViewHolder, view);
        }

        public final View getRoot() {
            return this.root;
        }

        /**
         * A fresh AdapterClickListener is built with this data on each bind, so a recycled holder
         * acts on its current item; on the non-deletable branch the button is hidden but any
         * earlier listener stays attached.
         */
        public final void bind(MultipartFilesAdapter adapter, ChatPreviewItem data, int relatedPosition) {
            this.titleView.setText(data.getTitle());
            this.descView.setText(data.getDescription());
            if (data.isDeletable()) {
                this.deleteButton.setVisibility(View.VISIBLE);
                this.deleteButton.setOnClickListener(new AdapterClickListener(data, 0, adapter, this));
            } else {
                this.deleteButton.setVisibility(View.GONE);
            }
            this.root.setTag(Integer.valueOf(relatedPosition));
        }

        /**
         * Does nothing unless the item has a listener; the index is read before removal, so the
         * listener gets the item's position among chat previews rather than in items, and no
         * notify call is made here.
         */
        private static final void bind$lambda$0(ChatPreviewItem chatPreviewItem, MultipartFilesAdapter adapter, ChatPreviewViewHolder chatPreviewViewHolder, View view) {
            ChatPreviewClickListener listener = chatPreviewItem.getListener();
            if (listener != null) {
                int index = adapter.getChatPreviewItems().indexOf(chatPreviewItem);
                MultipartFilesAdapter.getItemsOf(adapter).remove(chatPreviewItem);
                adapter.getChatPreviewItems().remove(chatPreviewItem);
                adapter.pathToItem.values().remove(chatPreviewItem);
                listener.onItemDeleted(chatPreviewViewHolder.getRoot(), chatPreviewItem, index);
            }
        }
    }

    /**
     * Photo card holder; photo, cover and delete views have setters and can be swapped after
     * construction, while the duration and mask views cannot.
     */
    public static final class ImageVH extends BaseViewHolder {

        private final View itemRoot;

        private ImageView photoView;

        private View coverView;

        private ImageView deleteView;

        private final TextView durationView;

        private final View maskView;

        public ImageVH(View view) {
            super(view);
            this.itemRoot = view;
            // Ids are looked up on itemView, which is the same view as itemRoot; both photo
            // layouts chosen in onCreateViewHolder are expected to contain them.
            View findViewById = this.itemView.findViewById(R.id.iv_photo);
            this.photoView = (ImageView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.cover);
            this.coverView = findViewById2;
            View findViewById3 = this.itemView.findViewById(R.id.iv_delete);
            this.deleteView = (ImageView) findViewById3;
            View findViewById4 = this.itemView.findViewById(R.id.txtDuration);
            this.durationView = (TextView) findViewById4;
            View findViewById5 = this.itemView.findViewById(R.id.mask);
            this.maskView = findViewById5;
        }

        public final View getCoverView() {
            return this.coverView;
        }

        public final ImageView getDeleteView() {
            return this.deleteView;
        }

        public final void setCoverView(View coverView) {
            this.coverView = coverView;
        }

        public final void setPhotoView(ImageView photoView) {
            this.photoView = photoView;
        }

        public final void setDeleteView(ImageView deleteView) {
            this.deleteView = deleteView;
        }

        public final ImageView getPhotoView() {
            return this.photoView;
        }

        public final View getMaskView() {
            return this.maskView;
        }

        public final TextView getDurationView() {
            return this.durationView;
        }

        public final View getItemRoot() {
            return this.itemRoot;
        }

        public final void bind(final MultipartFilesAdapter adapter, final ImageItem data, int relatedPosition) {
            // Tagging the root with the bound position lets later code read which card the view
            // currently shows.
            this.itemRoot.setTag(Integer.valueOf(relatedPosition));
            // Removes the item at the given index and refreshes the uploading state.
            final class RemoveCallback extends Lambda implements Function1 {
                /**
                 * Arity 1 for Function1; the argument is the index of the entry to drop from
                 * items.
                 */
                RemoveCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * An out-of-range index skips both removals but still recomputes the flag; when it
                 * is in range, the entry at that index in items and the bound data in photoItems
                 * are removed.
                 */
                public final void invoke(int i) {
                    if (i >= 0 && i < MultipartFilesAdapter.getItemsOf(adapter).size()) {
                        MultipartFilesAdapter.getItemsOf(adapter).remove(i);
                        adapter.getPhotoItems().remove(data);
                        adapter.pathToItem.values().remove(data);
                    }
                    // Recomputes uploading from the remaining photos: empty gives false, otherwise
                    // it stays true unless some photo is not ready; for example remaining [ready,
                    // not ready] ends false.
                    if (adapter.getPhotoItems().isEmpty()) {
                        adapter.setUploading(false);
                        return;
                    }
                    adapter.setUploading(true);
                    Iterator<PhotoUploadItem> it = adapter.getPhotoItems().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (!it.next().isReady()) {
                            adapter.setUploading(false);
                            return;
                        }
                    }
                }
            }
            // ImageBindHelper receives this holder, the data, the position and the removal
            // callback, so the card's visuals and its delete behaviour come from there.
            ImageBindHelper.INSTANCE.bind(adapter, this, data, relatedPosition, new RemoveCallback());
        }
    }

    /**
     * Has no members beyond its constructors; the adapter only exposes an instance of it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Gives the holders and callbacks access to the item list.
    public static final List getItemsOf(MultipartFilesAdapter adapter) {
        return adapter.items;
    }

    // Entry point used by the posted toast runnable.
    public static void postToast(String content) {
        showToastOnAnyThread$lambda$0(content);
    }

    private static final void showToastOnAnyThread$lambda$0(String content) {
        // Runs on whatever thread calls it, so callers off the main thread go through
        // showToastOnAnyThread instead.
        ToastUtil.show(content, 1);
    }

    public static void addSelectedPaths$default(MultipartFilesAdapter multipartFilesAdapter, List list, RequestManager glide, int i, boolean z, Integer num, SelectionCallback callback, int i2, Object obj) {
        // Kotlin default-argument bridge: bit 16 of i2 resets imageIcon to null, and other bits
        // and obj are ignored.
        if ((i2 & 16) != 0) {
            num = null;
        }
        multipartFilesAdapter.addSelectedPaths(list, glide, i, z, num, callback);
    }

    /**
     * Adds one PhotoUploadItem per new path in order; it filters known paths, truncates to the
     * card cap with a toast, and updates uploading as it goes.
     */
    public final void addSelectedPaths(List<String> selectedPaths, RequestManager glide, int defaultIcon, boolean restrictCrypt, Integer imageIcon, SelectionCallback callback) {
        // An empty selection returns quietly, with no toast.
        if (selectedPaths.isEmpty()) {
            return;
        }
        // A full adapter adds nothing; the toast plural uses maxCardsNumber both as quantity and
        // as format argument.
        if (isFull()) {
            String contentText = context.getResources().getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxCardsNumber, maxCardsNumber);
            showToastOnAnyThread(contentText);
            return;
        }
        List<String> elements = null;
        // The duplicate filter only runs once some photo is already present, so repeated paths
        // within a first batch are all added.
        if (!photoItems.isEmpty()) {
            List<String> newPaths = new ArrayList<>();
            for (String path : selectedPaths) {
                if (pathToItem.get(path) == null) {
                    newPaths.add(path);
                }
            }
            elements = newPaths;
        }
        if (elements != null) {
            selectedPaths = elements;
        }
        // Here maxCardsNumber > items.size() always holds, because isFull returned false; for
        // example limit 10, 7 items and 5 new paths keep subList(0, 3) and show the limit toast.
        if (items.size() + selectedPaths.size() > maxCardsNumber && maxCardsNumber > items.size()) {
            selectedPaths = selectedPaths.subList(0, maxCardsNumber - items.size());
            String contentText = context.getResources().getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxCardsNumber, maxCardsNumber);
            showToastOnAnyThread(contentText);
        }
        List<PhotoUploadItem> list = photoItems;
        ArrayList<PhotoUploadItem> addedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedPaths, 10));
        boolean hasUploadingOrError = false;
        for (String item : selectedPaths) {
            PhotoUploadItem it = new PhotoUploadItem(item, glide, R.drawable.zm_image_placeholder, R.drawable.zm_image_download_error, defaultIcon, restrictCrypt, imageIcon, callback);
            items.add(it);
            pathToItem.put(item, it);
            // Any not-ready item forces false and blocks later ready items from setting true; for
            // paths [ready, not ready, ready] the flag goes true, false, then stays false.
            if (!it.isReady()) {
                setUploading(false);
                hasUploadingOrError = true;
            } else if (it.isReady() && !hasUploadingOrError) {
                setUploading(true);
            }
            addedItems.add(it);
        }
        // photoItems is appended after the loop in the same order the entries went into items.
        list.addAll(addedItems);
    }

    public static void addSelectedPath$default(MultipartFilesAdapter multipartFilesAdapter, String str, RequestManager glide, int i, boolean z, Integer num, SelectionCallback callback, int i2, Object obj) {
        if ((i2 & 16) != 0) {
            num = null;
        }
        multipartFilesAdapter.addSelectedPath(str, glide, i, z, num, callback);
    }

    public final void addSelectedPath(String selectedPath, RequestManager glide, int defaultIcon, boolean restrictCrypt, Integer imageIcon, SelectionCallback callback) {
        // Passes the single path on to addSelectedPaths as a list built from a one-element array,
        // so every limit and filter rule above applies.
        addSelectedPaths(CollectionsKt.listOf(new String[]{selectedPath}), glide, defaultIcon, restrictCrypt, imageIcon, callback);
    }

    public static void replaceSelectedPath$default(MultipartFilesAdapter multipartFilesAdapter, String str, RequestManager glide, int i, boolean z, Integer num, SelectionCallback callback, int i2, Object obj) {
        // Same default-argument bridge as the other $default methods: bit 16 clears imageIcon.
        if ((i2 & 16) != 0) {
            num = null;
        }
        multipartFilesAdapter.replaceSelectedPath(str, glide, i, z, num, callback);
    }

    public final void replaceSelectedPath(String selectedPath, RequestManager glide, int defaultIcon, boolean restrictCrypt, Integer imageIcon, SelectionCallback callback) {
        // Only photo entries leave items; links and chat previews keep their places. With
        // photoItems now empty, the duplicate filter in addSelectedPaths is skipped, so the same
        // path can be added again.
        items.removeAll(photoItems);
        photoItems.clear();
        this.uploading = false;
        addSelectedPaths(CollectionsKt.listOf(new String[]{selectedPath}), glide, defaultIcon, restrictCrypt, imageIcon, callback);
    }

    public static void replaceSelectedPaths$default(MultipartFilesAdapter multipartFilesAdapter, List list, RequestManager glide, int i, boolean z, Integer num, SelectionCallback callback, int i2, Object obj) {
        if ((i2 & 16) != 0) {
            num = null;
        }
        multipartFilesAdapter.replaceSelectedPaths(list, glide, i, z, num, callback);
    }

    public final void replaceSelectedPaths(List<String> selectedPaths, RequestManager glide, int defaultIcon, boolean restrictCrypt, Integer imageIcon, SelectionCallback callback) {
        // Same reset as replaceSelectedPath, followed by a multi-path add; no notify call is made
        // here.
        items.removeAll(photoItems);
        photoItems.clear();
        this.uploading = false;
        addSelectedPaths(selectedPaths, glide, defaultIcon, restrictCrypt, imageIcon, callback);
    }

    public final void removeItem(int position) {
        // Out-of-range positions are ignored without a toast.
        if (!(position >= 0 && position < items.size())) {
            return;
        }
        // The entry is removed from items first; an item of an unknown kind then returns, leaving
        // it removed from items only. No notify call is made here.
        PreviewItem item = items.remove(position);
        pathToItem.values().remove(item);
        List<?> target;
        if (item instanceof PhotoUploadItem) {
            target = photoItems;
        } else if (item instanceof ChatPreviewItem) {
            target = chatPreviewItems;
        } else {
            if (!(item instanceof LinkPreviewItem)) {
                return;
            }
            target = linkItems;
        }
        target.remove(item);
    }

    public final void addLinkPreview(LinkPreviewData appMessagePre, MMFilePreSendView.PreviewClickListener clickListener) {
        // Passes the single preview on to addLinkPreviews as a list built from a one-element
        // array.
        addLinkPreviews(CollectionsKt.listOf(new LinkPreviewData[]{appMessagePre}), clickListener);
    }

    /**
     * Mirrors addSelectedPaths for links, keyed by getPath(); the cap is maxCardsNumber, while
     * both toasts take their count from maxLinksNumber.
     */
    public final void addLinkPreviews(List<LinkPreviewData> appMessagePres, MMFilePreSendView.PreviewClickListener clickListener) {
        if (appMessagePres.isEmpty()) {
            return;
        }
        if (isFull()) {
            String contentText = context.getResources().getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxLinksNumber, maxLinksNumber);
            showToastOnAnyThread(contentText);
            return;
        }
        List<LinkPreviewData> elements = null;
        // The filter only runs once a link item exists, so duplicates within a first batch are all
        // added.
        if (!linkItems.isEmpty()) {
            List<LinkPreviewData> newPaths = new ArrayList<>();
            for (LinkPreviewData path : appMessagePres) {
                if (pathToItem.get(path.getPath()) == null) {
                    newPaths.add(path);
                }
            }
            elements = newPaths;
        }
        if (elements == null) {
            // The copy means the later subList is a view over this new list rather than over the
            // caller's list.
            elements = new ArrayList<>(appMessagePres);
        }
        List<LinkPreviewData> addingPaths = elements;
        // For example limit 10, 8 items and 4 new links keep the first 2.
        if (items.size() + addingPaths.size() > maxCardsNumber && maxCardsNumber > items.size()) {
            addingPaths = addingPaths.subList(0, maxCardsNumber - items.size());
            String contentText2 = context.getResources().getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxLinksNumber, maxLinksNumber);
            showToastOnAnyThread(contentText2);
        }
        List<LinkPreviewItem> list = linkItems;
        ArrayList<LinkPreviewItem> addedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addingPaths, 10));
        for (LinkPreviewData it2 : addingPaths) {
            LinkPreviewItem linkPreviewItem = new LinkPreviewItem(it2, clickListener);
            items.add(linkPreviewItem);
            pathToItem.put(it2.getPath(), linkPreviewItem);
            addedItems.add(linkPreviewItem);
        }
        list.addAll(addedItems);
    }

    public final void addChatAppPreview(ZMsgProtos.ChatAppMessagePreview appMessagePre, boolean restrictCrypt, ChatPreviewClickListener listener) {
        addChatAppPreviews(CollectionsKt.listOf(new ZMsgProtos.ChatAppMessagePreview[]{appMessagePre}), restrictCrypt, listener);
    }

    /**
     * Unlike photos and links, a batch that would exceed the chat limit is rejected whole rather
     * than trimmed, and the whole-list cap is checked after that.
     */
    public final void addChatAppPreviews(List<ZMsgProtos.ChatAppMessagePreview> appMessagePres, boolean restrictCrypt, ChatPreviewClickListener listener) {
        String contentText;
        if (appMessagePres.isEmpty()) {
            return;
        }
        // When full, only the text is chosen here; the toast itself is shown at the end of the
        // method.
        if (isFull()) {
            contentText = context.getResources().getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxCardsNumber, maxCardsNumber);
        } else {
            boolean z = true;
            // Rejects the batch if the current chat count is at maxLinksNumber or if adding it
            // would pass that limit; for example limit 5, 3 present and 3 offered gives 6 > 5, so
            // nothing is added.
            if (this.chatPreviewItems.size() >= this.maxLinksNumber || this.chatPreviewItems.size() + appMessagePres.size() > this.maxLinksNumber) {
                z = false;
            }
            boolean linksNumBefore = z;
            if (!linksNumBefore) {
                String contentText2 = context.getResources().getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxLinksNumber, maxLinksNumber);
                showToastOnAnyThread(contentText2);
                return;
            }
            List<ZMsgProtos.ChatAppMessagePreview> elements = null;
            // Chat previews are matched by title, and only once some chat preview already exists.
            if (!chatPreviewItems.isEmpty()) {
                List<ZMsgProtos.ChatAppMessagePreview> newPaths = new ArrayList<>();
                for (ZMsgProtos.ChatAppMessagePreview path : appMessagePres) {
                    if (pathToItem.get(path.getTitle()) == null) {
                        newPaths.add(path);
                    }
                }
                elements = newPaths;
            }
            if (elements == null) {
                elements = appMessagePres;
            }
            List<ZMsgProtos.ChatAppMessagePreview> addingPaths = elements;
            // The toast is queued before the trim; for example limit 10, 9 items and 2 previews
            // keep only the first.
            if (items.size() + addingPaths.size() > maxCardsNumber && maxCardsNumber > items.size()) {
                String contentText3 = context.getResources().getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, maxLinksNumber, maxLinksNumber);
                showToastOnAnyThread(contentText3);
                addingPaths = addingPaths.subList(0, maxCardsNumber - items.size());
            }
            List<ChatPreviewItem> list = chatPreviewItems;
            ArrayList<ChatPreviewItem> addedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addingPaths, 10));
            for (ZMsgProtos.ChatAppMessagePreview it2 : addingPaths) {
                String title = it2.getTitle();
                String description = it2.getDescription();
                String zoomappId = it2.getZoomappId();
                String previewId = it2.getPreviewId();
                String channelId = it2.getChannelId();
                Iterable<ZMsgProtos.ChatAppMessagePreviewField> fieldsList = it2.getFieldsList();
                // Each proto field becomes a ChatPreviewField with the same name and value, in the
                // same order.
                ArrayList<ChatPreviewItem.ChatPreviewField> fields = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fieldsList, 10));
                for (ZMsgProtos.ChatAppMessagePreviewField field : fieldsList) {
                    String fieldName = field.getFieldName();
                    String value = field.getValue();
                    fields.add(new ChatPreviewItem.ChatPreviewField(fieldName, value));
                }
                ChatPreviewItem chatPreviewItem = new ChatPreviewItem(title, description, zoomappId, previewId, channelId, fields, restrictCrypt, listener);
                items.add(chatPreviewItem);
                String title2 = it2.getTitle();
                // The title is the key used by the duplicate check above.
                pathToItem.put(title2, chatPreviewItem);
                addedItems.add(chatPreviewItem);
            }
            list.addAll(addedItems);
            return;

        }
        // Only reached from the full branch; every other path returns earlier.
        showToastOnAnyThread(contentText);
    }

    /**
     * Returns true as soon as any photo reports isReady(), and false when there are no photos.
     */
    public final boolean hasPendingPhoto() {
        for (PhotoUploadItem it : this.photoItems) {
            if (it.isReady()) {
                return true;
            }
        }
        return false;
    }

    public final void showToastOnAnyThread(String content) {
        // Looper.myLooper() is null on a thread without a looper, so such callers take the posting
        // branch.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ToastUtil.show(content, 1);
        } else {
            // View.post queues the runnable on the view's UI thread; it is built by
            // UiThreadTask with the content.
            this.recyclerView.post(new UiThreadTask(content, 17));
        }
    }

    public final int getRemainingCapacity() {
        // Photo items are not subtracted; for example limit 10 with 2 chat previews, 3 links and 4
        // photos still returns 5.
        return maxCardsNumber - this.chatPreviewItems.size() - this.linkItems.size();
    }

    // Keeps an existing horizontal LinearLayoutManager, otherwise installs one.
    public final void setRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManagerBase;
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    recyclerView.setAdapter(this);
                    notifyDataSetChanged();
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Orientation 0 is LinearLayoutManager.HORIZONTAL; a vertical manager or any other
                // kind is replaced by a new horizontal, non-reversed one.
                if (((LinearLayoutManager) layoutManager).getOrientation() == 0) {
                    recyclerView.setAdapter(this);
                    notifyDataSetChanged();
                    return;
                }
            }
            layoutManagerBase = new LinearLayoutManager(recyclerView.getContext(), 0, false);
        } else {
            layoutManagerBase = new LinearLayoutManager(recyclerView.getContext(), 0, false);
        }
        // The manager must be set before the adapter so the first layout pass uses it;
        // notifyDataSetChanged then rebinds all current items.
        recyclerView.setLayoutManager(layoutManagerBase);
        recyclerView.setAdapter(this);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds protos in chatPreviewItems order from the stored title, description, ids and
     * fields; restrictCrypt and the listener are not carried over.
     */
    public final List<ZMsgProtos.ChatAppMessagePreview> buildChatAppMessagePreviews() {
        List<ChatPreviewItem> chatItems = this.chatPreviewItems;
        ArrayList<ZMsgProtos.ChatAppMessagePreview> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chatItems, 10));
        for (ChatPreviewItem it : chatItems) {
            ZMsgProtos.ChatAppMessagePreview.Builder builder = ZMsgProtos.ChatAppMessagePreview.newBuilder()
                    .setZoomappId(it.getZoomappId()).setPreviewId(it.getPreviewId()).setTitle(it.getTitle())
                    .setDescription(it.getDescription()).setChannelId(it.getChannelId());
            Iterable<ChatPreviewItem.ChatPreviewField> fields = it.getFields();
            ArrayList<ZMsgProtos.ChatAppMessagePreviewField> chatPreviewFields = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
            for (ChatPreviewItem.ChatPreviewField it2 : fields) {
                chatPreviewFields.add(ZMsgProtos.ChatAppMessagePreviewField.newBuilder()
                        .setFieldName(it2.getFieldName()).setValue(it2.getValue()).build());
            }
            result.add(builder.addAllFields(chatPreviewFields).build());
        }
        return result;
    }

    public final List<ChatPreviewItem> getChatPreviewItems() {
        return this.chatPreviewItems;
    }

    public final List<PhotoUploadItem> getPhotoItems() {
        return this.photoItems;
    }

    public final int getPhotoCount() {
        return this.photoItems.size();
    }

    public final boolean isUploading() {
        return this.uploading;
    }

    /**
     * Also written by addSelectedPaths and by the ImageVH removal callback, so a caller's value
     * can be overwritten on the next add or removal.
     */
    public final void setUploading(boolean z) {
        this.uploading = z;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final Function1 getIndexChangedListener() {
        return this.indexChangedListener;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public final int getMaxCardsNumber() {
        return this.maxCardsNumber;
    }

    /**
     * Counts every kind, so photos also use up room meant for links and chat previews.
     */
    public final boolean isFull() {
        return this.items.size() >= this.maxCardsNumber;
    }

    public final int getChatPreviewCount() {
        return this.chatPreviewItems.size();
    }

    public final int getLinkCount() {
        return this.linkItems.size();
    }

    public final List<LinkPreviewItem> getLinkItems() {
        return this.linkItems;
    }

    public final void clearAll() {
        // All four lists are cleared together and the flag reset before a single full refresh;
        // selectedIndex is left unchanged.
        this.items.clear();
        this.photoItems.clear();
        this.linkItems.clear();
        this.chatPreviewItems.clear();
        this.pathToItem.clear();
        this.uploading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list are reported as unknown; valid indices map by the item's
        // getItemClass() value rather than by instanceof.
        if (position < 0 || position >= this.items.size()) {
            return TYPE_UNKNOWN;
        }
        Class<?> clz = this.items.get(position).getItemClass();
        if (clz == ChatPreviewItem.class) {
            return TYPE_CHAT_PREVIEW;
        }
        if (clz == LinkPreviewItem.class) {
            return TYPE_LINK;
        }
        // A PhotoUploadItem is cast to ItemTypeInfo to read its layout type; type 1 gives
        // TYPE_IMAGE, any other gives TYPE_IMAGE_V2, and classes not listed also fall back to
        // TYPE_IMAGE.
        if (clz == PhotoUploadItem.class && ((ItemTypeInfo) this.items.get(position)).getLayoutType() != 1) {
            return TYPE_IMAGE_V2;
        }
        return TYPE_IMAGE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Nested checks pick the holder; any view type not named here also gets a link holder.
        if (viewType != TYPE_UNKNOWN) {
            if (viewType != TYPE_CHAT_PREVIEW) {
                if (viewType != TYPE_LINK) {
                    if (viewType != TYPE_IMAGE) {
                        if (viewType != TYPE_IMAGE_V2) {
                            MMFilePreSendView previewView = new MMFilePreSendView(this.context);
                            boolean isLinearLayout = this.recyclerView.getLayoutManager() != null && (this.recyclerView.getLayoutManager() instanceof LinearLayoutManager);
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height;
                            // LinearLayout.LayoutParams is used when a LinearLayoutManager is
                            // installed.
                            previewView.setLayoutParams(isLinearLayout ? new LinearLayout.LayoutParams(-1, -2) : new ViewGroup.LayoutParams(-1, -2));
                            return new LinkPreviewViewHolder(previewView);
                        }
                        // TYPE_IMAGE_V2 and TYPE_IMAGE share ImageVH and differ only in the
                        // inflated layout.
                        View inflate = LayoutInflater.from(this.context).inflate(R.layout.zm_picker_horizental_item_photov2, parent, false);
                        return new ImageVH(inflate);
                    }
                    View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.zm_picker_horizental_item_photo, parent, false);
                    return new ImageVH(inflate2);
                }
                MMFilePreSendView previewView2 = new MMFilePreSendView(this.context);
                boolean isLinearLayout2 = this.recyclerView.getLayoutManager() != null && (this.recyclerView.getLayoutManager() instanceof LinearLayoutManager);
                previewView2.setLayoutParams(isLinearLayout2 ? new LinearLayout.LayoutParams(-1, -2) : new ViewGroup.LayoutParams(-1, -2));
                return new LinkPreviewViewHolder(previewView2);
            }
            View inflate3 = LayoutInflater.from(this.context).inflate(R.layout.zm_item_chat_message_preview, parent, false);
            return new ChatPreviewViewHolder(inflate3);
        }
        return new PlainViewHolder(new View(this.context));
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // Each case checks the item's runtime type before casting; on a mismatch, or for an
        // unknown type, the holder is left unbound and keeps its old content.
        switch (getItemViewType(position)) {
            case 1:
                // The adapter position becomes relatedPosition, which each holder stores as its
                // view tag.
                if (this.items.get(position) instanceof ChatPreviewItem) {
                    ((ChatPreviewViewHolder) holder).bind(this, (ChatPreviewItem) this.items.get(position), position);
                    return;
                }
                return;
            case 16:
            case 17:
                // Both image view types bind through the same ImageVH path.
                if (this.items.get(position) instanceof ImageItem) {
                    ((ImageVH) holder).bind(this, (ImageItem) this.items.get(position), position);
                    return;
                }
                return;
            case 256:
                if (this.items.get(position) instanceof LinkPreviewItem) {
                    ((LinkPreviewViewHolder) holder).bind((LinkPreviewItem) this.items.get(position), position);
                    return;
                }
                return;
        }
    }

    public void releaseHolder(BaseViewHolder holder) {
        // Only photo holders need cleanup; the request is cleared through the item's own
        // RequestManager.
        if (holder instanceof ImageVH) {
            ImageVH viewHolder = (ImageVH) holder;
            // getAbsoluteAdapterPosition can be -1 (NO_POSITION) or past a shrunken list, and both
            // cases skip the clear.
            if (viewHolder.getAbsoluteAdapterPosition() < this.items.size() && viewHolder.getAbsoluteAdapterPosition() >= 0) {
                PreviewItem item = this.items.get(viewHolder.getAbsoluteAdapterPosition());
                if (item instanceof ImageItem) {
                    RequestManager glide = ((ImageItem) item).getGlide();
                    ImageView view = viewHolder.getPhotoView();
                    glide.clear(view);
                }
            }
        }
        // The base recycle hook still runs for every holder type.
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // RecyclerView calls this on each bind; the cast assumes every holder came from
        // onCreateViewHolder, which only returns BaseViewHolder subclasses.
        bindHolder((BaseViewHolder) holder, pos);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder recyclerHolder) {
        // Recycling goes through releaseHolder, which clears Glide work for photo holders before
        // the base hook runs.
        releaseHolder((BaseViewHolder) recyclerHolder);
    }
}
