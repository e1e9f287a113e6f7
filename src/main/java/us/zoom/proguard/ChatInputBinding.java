/*
 * Wraps the zm_chat_input layout in a typed holder, so callers reach its buttons, message editor,
 * panels, lists and toolbars through fields instead of repeated lookups. The inflate overloads
 * build the layout and pass its root to bind. bind fetches every required child by ID and checks
 * each for null, and only then calls the private constructor. A single absent child stops binding
 * with a NullPointerException that names its ID. The lookup order in bind, the constructor
 * parameter order and the field list must stay aligned whenever a view is added or removed.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.CommandEditText;
import com.belrozo.videobox.view.mm.VoiceTalkRecordView;
import com.belrozo.videobox.view.mm.VoiceTalkView;
import com.belrozo.videobox.view.mm.sticker.StickerInputView;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.toolbar.ZMRichTextToolbar;

/**
 * Every field is final and non-null once an instance exists, because bind never reaches the
 * constructor while any lookup result is still null.
 */
public final class ChatInputBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same object here and as chatInputRoot, so both fields
     * always hold one LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton btnEditMsgCancel;
    @NonNull
    public final ImageButton btnEditMsgDone;
    @NonNull
    public final ImageButton btnEmoji;
    @NonNull
    public final ImageButton btnMoreOpts;
    @NonNull
    public final ImageButton btnSend;
    @NonNull
    public final ImageButton btnSetModeKeyboard;
    @NonNull
    public final ImageButton btnSetModeVoice;
    @NonNull
    public final VoiceTalkView btnVoiceTalk;
    /**
     * Typed as CommandEditText, so the cast in bind requires the layout to use that class or a
     * subclass under edtMessage.
     */
    @NonNull
    public final CommandEditText edtMessage;
    @NonNull
    public final LinearLayout inputBox;
    /**
     * Not looked up by ID: bind casts the root itself to fill this, so it is identical to rootView
     * rather than a nested child.
     */
    @NonNull
    public final LinearLayout chatInputRoot;
    @NonNull
    public final StickerInputView panelEmojis;
    @NonNull
    public final LinearLayout panelSend;
    @NonNull
    public final RelativeLayout panelSendText;
    /**
     * Filled from the resource ID panelSendbtns; search for that ID, not the field name, when
     * tracing the layout.
     */
    @NonNull
    public final LinearLayout panelSendButtons;
    /**
     * Filled from the resource ID photoHorizentalRecycler, spelled as it is in the layout.
     */
    @NonNull
    public final RecyclerView photoRecycler;
    @NonNull
    public final LinearLayout previewContainer;
    @NonNull
    public final RecyclerView recyclerViewOpts;
    @NonNull
    public final ZMRichTextToolbar richTextToolbar;
    @NonNull
    public final LinearLayout toolbarGroup;
    /**
     * Filled from the resource ID txtCharatersLeft; keep that spelling when editing bind or the
     * layout.
     */
    @NonNull
    public final TextView charactersLeftText;
    /**
     * Filled from the resource ID view_voice_talk_record.
     */
    @NonNull
    public final VoiceTalkRecordView voiceTalkRecordView;

    /**
     * Only bind calls this, so every argument has already passed its null check. The parameter
     * order must match the argument order of the call at the end of bind.
     */
    private ChatInputBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnEditMsgCancel, @NonNull ImageButton btnEditMsgDone, @NonNull ImageButton btnEmoji, @NonNull ImageButton btnMoreOpts, @NonNull ImageButton btnSend, @NonNull ImageButton btnSetModeKeyboard, @NonNull ImageButton btnSetModeVoice, @NonNull VoiceTalkView btnVoiceTalk, @NonNull CommandEditText edtMessage, @NonNull LinearLayout inputBox, @NonNull LinearLayout chatInputRoot, @NonNull StickerInputView panelEmojis, @NonNull LinearLayout panelSend, @NonNull RelativeLayout panelSendText, @NonNull LinearLayout panelSendButtons, @NonNull RecyclerView photoRecycler, @NonNull LinearLayout previewContainer, @NonNull RecyclerView recyclerViewOpts, @NonNull ZMRichTextToolbar richTextToolbar, @NonNull LinearLayout toolbarGroup, @NonNull TextView charactersLeftText, @NonNull VoiceTalkRecordView voiceTalkRecordView) {
        this.rootView = rootView;
        this.btnEditMsgCancel = btnEditMsgCancel;
        this.btnEditMsgDone = btnEditMsgDone;
        this.btnEmoji = btnEmoji;
        this.btnMoreOpts = btnMoreOpts;
        this.btnSend = btnSend;
        this.btnSetModeKeyboard = btnSetModeKeyboard;
        this.btnSetModeVoice = btnSetModeVoice;
        this.btnVoiceTalk = btnVoiceTalk;
        this.edtMessage = edtMessage;
        this.inputBox = inputBox;
        this.chatInputRoot = chatInputRoot;
        this.panelEmojis = panelEmojis;
        this.panelSend = panelSend;
        this.panelSendText = panelSendText;
        this.panelSendButtons = panelSendButtons;
        this.photoRecycler = photoRecycler;
        this.previewContainer = previewContainer;
        this.recyclerViewOpts = recyclerViewOpts;
        this.richTextToolbar = richTextToolbar;
        this.toolbarGroup = toolbarGroup;
        this.charactersLeftText = charactersLeftText;
        this.voiceTalkRecordView = voiceTalkRecordView;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no
     * cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached copy: with a null parent the root gets no layout params from a container,
     * and the caller must add it somewhere.
     */
    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     * Passing a parent with false still lets the inflater build layout params of the parent's type
     * without adding the view.
     */
    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The third argument stays false even when attaching. With true, inflate would return
        // parent instead of the layout root, and bind would cast and search from the wrong view.
        View root = inflater.inflate(R.layout.zm_chat_input, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a child is missing the exception is thrown
            // after the view is already inside parent.
            parent.addView(root);
        }
        // bind always receives the root of zm_chat_input itself, whether or not it was added to
        // parent.
        return bind(root);
    }

    /**
     * Each step stores the ID in id first, then fetches and casts the view, so when a check fails,
     * id still names the missing view. The nested ifs run top to bottom and stop at the first
     * null. Only when all twenty-one looked-up children are present does control reach the
     * constructor. A view that exists but has another class throws ClassCastException at its cast
     * instead of the missing-view error.
     */
    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // Declared outside the nested blocks so the error path after them can read the ID of the
        // lookup that failed.
        int id;
        id = R.id.btnEditMsgCancel;
        // Every lookup in this method calls ViewBindings.findChildViewById with the root and the ID,
        // and the result is null-checked before moving on.
        ImageButton btnEditMsgCancel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnEditMsgCancel != null) {
            id = R.id.btnEditMsgDone;
            ImageButton btnEditMsgDone = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnEditMsgDone != null) {
                id = R.id.btnEmoji;
                ImageButton btnEmoji = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (btnEmoji != null) {
                    id = R.id.btnMoreOpts;
                    ImageButton btnMoreOpts = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnMoreOpts != null) {
                        id = R.id.btnSend;
                        ImageButton btnSend = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (btnSend != null) {
                            id = R.id.btnSetModeKeyboard;
                            ImageButton btnSetModeKeyboard = (ImageButton)
                                    ViewBindings.findChildViewById(rootView, id);
                            if (btnSetModeKeyboard != null) {
                                id = R.id.btnSetModeVoice;
                                ImageButton btnSetModeVoice = (ImageButton)
                                        ViewBindings.findChildViewById(rootView, id);
                                if (btnSetModeVoice != null) {
                                    id = R.id.btnVoiceTalk;
                                    VoiceTalkView btnVoiceTalk =
                                            (VoiceTalkView) ViewBindings.findChildViewById(rootView, id);
                                    if (btnVoiceTalk != null) {
                                        id = R.id.edtMessage;
                                        CommandEditText edtMessage =
                                                (CommandEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (edtMessage != null) {
                                            id = R.id.inputBox;
                                            LinearLayout inputBox = (LinearLayout)
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (inputBox != null) {
                                                // No lookup and no change to id here. The root is
                                                // cast, so the root of zm_chat_input must be a
                                                // LinearLayout or a subclass, or this line throws
                                                // ClassCastException.
                                                LinearLayout chatInputRoot = (LinearLayout) rootView;
                                                id = R.id.panelEmojis;
                                                StickerInputView panelEmojis =
                                                        (StickerInputView)
                                                                ViewBindings.findChildViewById(rootView, id);
                                                if (panelEmojis != null) {
                                                    id = R.id.panelSend;
                                                    LinearLayout panelSend =
                                                            (LinearLayout)
                                                                    ViewBindings.findChildViewById(rootView, id);
                                                    if (panelSend != null) {
                                                        id = R.id.panelSendText;
                                                        RelativeLayout panelSendText =
                                                                (RelativeLayout)
                                                                        ViewBindings.findChildViewById(rootView, id);
                                                        if (panelSendText != null) {
                                                            // From here on the ID names and the local names
                                                            // differ, for example panelSendbtns to
                                                            // panelSendButtons, photoHorizentalRecycler to
                                                            // photoRecycler and txtCharatersLeft to
                                                            // charactersLeftText.
                                                            id = R.id.panelSendbtns;
                                                            LinearLayout panelSendButtons =
                                                                    (LinearLayout)
                                                                            ViewBindings.findChildViewById(rootView, id);
                                                            if (panelSendButtons != null) {
                                                                id = R.id.photoHorizentalRecycler;
                                                                RecyclerView photoRecycler =
                                                                        (RecyclerView)
                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                if (photoRecycler != null) {
                                                                    id = R.id.preview_container;
                                                                    LinearLayout previewContainer =
                                                                            (LinearLayout)
                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                    if (previewContainer != null) {
                                                                        id = R.id.recyclerViewOpts;
                                                                        RecyclerView recyclerViewOpts =
                                                                                (RecyclerView)
                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                        if (recyclerViewOpts != null) {
                                                                            id = R.id.richTextToolbar;
                                                                            ZMRichTextToolbar richTextToolbar =
                                                                                    (ZMRichTextToolbar)
                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                            if (richTextToolbar != null) {
                                                                                id = R.id.toolbarGroup;
                                                                                LinearLayout toolbarGroup =
                                                                                        (LinearLayout)
                                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolbarGroup != null) {
                                                                                    id = R.id.txtCharatersLeft;
                                                                                    TextView charactersLeftText =
                                                                                            (TextView)
                                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                                    if (charactersLeftText != null) {
                                                                                        id = R.id.view_voice_talk_record;
                                                                                        VoiceTalkRecordView voiceTalkRecordView =
                                                                                                (VoiceTalkRecordView)
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                        // Last check: reaching the constructor call proves
                                                                                        // that every earlier lookup returned a non-null
                                                                                        // view.
                                                                                        if (voiceTalkRecordView != null) {

                                                                                            // Arguments follow the constructor order. rootView
                                                                                            // is cast again here and is the same object already
                                                                                            // held by chatInputRoot.
                                                                                            return new ChatInputBinding(
                                                                                                    (LinearLayout) rootView,
                                                                                                    btnEditMsgCancel,
                                                                                                    btnEditMsgDone,
                                                                                                    btnEmoji,
                                                                                                    btnMoreOpts,
                                                                                                    btnSend,
                                                                                                    btnSetModeKeyboard,
                                                                                                    btnSetModeVoice,
                                                                                                    btnVoiceTalk,
                                                                                                    edtMessage,
                                                                                                    inputBox,
                                                                                                    chatInputRoot,
                                                                                                    panelEmojis,
                                                                                                    panelSend,
                                                                                                    panelSendText,
                                                                                                    panelSendButtons,
                                                                                                    photoRecycler,
                                                                                                    previewContainer,
                                                                                                    recyclerViewOpts,
                                                                                                    richTextToolbar,
                                                                                                    toolbarGroup,
                                                                                                    charactersLeftText,
                                                                                                    voiceTalkRecordView);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check, with id left at that view's ID. getResourceName turns
        // the integer into package:type/entry form. For example, if btnEmoji were absent, the
        // first two checks would pass, the third would fail with id equal to R.id.btnEmoji, and
        // the message would end in :id/btnEmoji.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so inflate and bind declare no throws clause, and a layout
        // missing a view fails at runtime at the binding call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
