/*
 * Shows a bottom sheet where the user rates an item with a star bar and writes a review with a
 * 250-character counter, then saves or removes that rating through CandidateApi. onCreateView
 * inflates bottom_sheet_ratingbar into binding. onViewCreated fills the bar, texts and buttons
 * from the JSON ItemRating passed as ratingObj and wires ActionClickListener onto the close icon
 * and three buttons. Those listeners call submitRating, which reads ItemId and ItemType from the
 * arguments and enqueues the request through RequestExecutor, with a TaggedCallback that holds the
 * progress helper.
 */
package app.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import app.layout.binding.BottomSheetRatingbarBinding;
import com.google.android.exoplayer2.source.k_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.ratingBar.CustomRatingBar;

import app.api.ApiCall;
import app.countrypicker.CharacterCountWatcher;
import app.dialogs.MessageDialog;
import app.dialogs.ProgressHelper;
import app.network.CandidateApi;
import app.network.RequestExecutor;
import app.stats.StatsUtils;
import app.ui.callbacks.TaggedCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class RatingDialogFragment extends BottomSheetDialogFragment {

    public static final int INITIAL_INDEX = 0;

    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the view is created.
     */
    public BottomSheetRatingbarBinding binding;

    public NoteClickListener submitListener;

    // Submits the rating when z is true, otherwise removes it; a zero rating shows a message instead.
    public final void submitRating(boolean z) {
        // The progress indicator is shown before validation, so each early exit below must dismiss
        // it; on the request paths the helper is handed to TaggedCallback instead.
        FragmentActivity activity = getActivity();
        ProgressHelper helper = new ProgressHelper(activity);
        helper.show();
        ApiCall call = new ApiCall(new TaggedCallback(helper, this, 6));
        if (z) {
            // A zero rating cannot be saved, so the user gets the empty_rate message and no
            // request is sent.
            if (binding.ratingBar.getRating() == 0.0f) {
                helper.dismiss();
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String string = getString(R.string.empty_rate);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.empty_rate)");

                MessageDialog messageDialog = new MessageDialog(requireContext, string, 2, null);
                messageDialog.prepare();
                messageDialog.show();
                return;
            }
            // Bundle.getInt returns 0 for a missing key, so only null arguments yield null here,
            // and a null cannot be unboxed into intValue.
            Integer itemId = getArguments() != null ? Integer.valueOf(getArguments().getInt("ItemId")) : null;
            Intrinsics.checkNotNull(itemId);
            int intValue = itemId;
            Integer itemType = getArguments() != null ? Integer.valueOf(getArguments().getInt("ItemType")) : null;
            Intrinsics.checkNotNull(itemType);
            int intValue2 = itemType;
            // The float rating is truncated, not rounded, so a half-star 3.5 is sent as 3.
            int rating = (int) binding.ratingBar.getRating();
            String obj = binding.feedbackInput.getText().toString();
            Intrinsics.checkNotNullParameter(obj, "review");
            // The body carries ItemId, ItemType, Rating, Review and IsLike, and IsLike is always
            // true; item 12 of type 2 rated 4 sends ItemId 12, ItemType 2, Rating 4 plus the
            // review text.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ItemId", Integer.valueOf(intValue));
            jsonObject.addProperty("ItemType", Integer.valueOf(intValue2));
            jsonObject.addProperty("Rating", Integer.valueOf(rating));
            jsonObject.addProperty("Review", obj);
            jsonObject.addProperty("IsLike", true);
            RequestExecutor.enqueue(call, call.api.saveRating(jsonObject));
            return;
        }
        // Removal is sent only while the bar shows a non-zero rating; at zero the
        // cannot_remove_rate message appears instead.
        if (binding.ratingBar.getRating() != 0.0f) {
            Integer itemId = getArguments() != null ? Integer.valueOf(getArguments().getInt("ItemId")) : null;
            Intrinsics.checkNotNull(itemId);
            int intValue = itemId;
            Integer itemType = getArguments() != null ? Integer.valueOf(getArguments().getInt("ItemType")) : null;
            Intrinsics.checkNotNull(itemType);
            int intValue2 = itemType;
            RequestExecutor.enqueue(call, call.api.removeRating(intValue, intValue2));
            return;
        }
        helper.dismiss();
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        String string2 = getString(R.string.cannot_remove_rate);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cannot_remove_rate)");

        MessageDialog messageDialog2 = new MessageDialog(requireContext2, string2, 2, null);
        messageDialog2.prepare();
        messageDialog2.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.bottom_sheet_ratingbar, null, false);

        // i tracks the view being looked up, so the exception at the end names whichever required
        // view was missing.
        int i = R.id.btn_remove;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_remove);
        if (materialButton != null) {
            i = R.id.btn_submit;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_submit);
            if (materialButton2 != null) {
                i = R.id.btn_update;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_update);
                if (materialButton3 != null) {
                    i = R.id.et_feedback;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_feedback);
                    if (editText != null) {
                        i = R.id.iv_close;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
                        if (imageView != null) {
                            i = R.id.rating;
                            CustomRatingBar customRatingBar = (CustomRatingBar) ViewBindings.findChildViewById(inflate, R.id.rating);
                            if (customRatingBar != null) {
                                i = R.id.rating_value;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.rating_value);
                                if (textView != null) {
                                    i = R.id.tv_characters_count;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_characters_count);
                                    if (textView2 != null) {
                                        i = R.id.update_btn_layout;
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.update_btn_layout);
                                        if (linearLayoutCompat != null) {
                                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) inflate;
                                            // The root is cast to LinearLayoutCompat, so the
                                            // layout's root element must be one.
                                            BottomSheetRatingbarBinding binding2 = new BottomSheetRatingbarBinding(linearLayoutCompat2, materialButton, materialButton2, materialButton3, editText, imageView, customRatingBar, textView, textView2, linearLayoutCompat, 2);
                                            this.binding = binding2;
                                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "binding.root");
                                            return linearLayoutCompat2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, which leaves binding unset.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Integer num;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Once arguments exist, the ItemType value is never null because getInt returns a
        // primitive, so the block runs exactly when ratingObj is present.
        if ((getArguments() != null ? getArguments().getString("ratingObj") : null) != null && (getArguments() != null ? Integer.valueOf(getArguments().getInt("ItemType")) : null) != null) {
            Object fromJson = new Gson().fromJson(getArguments() != null ? getArguments().getString("ratingObj") : null, ItemRating.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(argument\u2026, ItemRating::class.java)");
            ItemRating itemRating = (ItemRating) fromJson;
            if (getArguments() != null) {
                num = Integer.valueOf(getArguments().getInt("ItemType"));
            } else {
                num = null;
            }
            // For any ItemType other than 1, the user's rating is also written to ratingValueText and
            // the k_2 listener is attached before the rating is set. Type 1 gets only the bar's
            // value and no listener.
            if (num == null || num.intValue() != 1) {
                binding.ratingValueText.setText("" + (float) itemRating.getUserRating());
                binding.ratingBar.setOnRatingChangeListener(new k_2(this, 26));
                binding.ratingBar.setRating((float) itemRating.getUserRating());
                if (itemRating.getUserRating() == 0.0f) {
                    binding.ratingBar.setRating(0.0f);
                    binding.ratingValueText.setText("0.0");
                }
            } else {
                binding.ratingBar.setRating((float) itemRating.getUserRating());
            }
            // Show the average rating rounded to one decimal place.
            TextView textView = binding.ratingValueText;
            StatsUtils.getInstance();
            double averageRating = itemRating.getAverageRating();
            // d is 10, so the average keeps one decimal: 4.26 becomes Math.round(42.6) = 43, then
            // 43 / 10.0 = 4.3. The division is in double, so whole values still print with ".0".
            double d = (int) Math.pow(10.0, 1);
            textView.setText("" + Math.round(averageRating * d) / d);
            binding.feedbackInput.setText(itemRating.getUserReview());
            // An item that is already rated shows updateButtonLayout and hides submitButton, the button wired
            // below as type 1 (submit).
            if (itemRating.isRated()) {
                binding.updateButtonLayout.setVisibility(View.VISIBLE);
                binding.submitButton.setVisibility(View.GONE);
            }
        }
        // Remaining characters out of 250.
        TextView textView2 = binding.charactersCountText;
        // The count is 250 minus the current text length. It is computed before the watcher is
        // attached, so the review loaded from getUserReview is counted; a 5-character review shows
        // "245  characters left".
        StringBuilder sb = new StringBuilder();
        sb.append(250 - binding.feedbackInput.getText().length());
        String s2 = "  characters left";
        // Both 1 and 0 take the singular, giving "1  character left" and "0  character left".
        if (250 - binding.feedbackInput.getText().length() == 1 || 250 - binding.feedbackInput.getText().length() == 0) {
            s2 = "  character left";
        }
        sb.append(s2);
        textView2.setText(sb.toString());
        binding.feedbackInput.addTextChangedListener(new CharacterCountWatcher(this, 4));
        binding.closeIcon.setOnClickListener(new ActionClickListener(this, 0));
        binding.submitButton.setOnClickListener(new ActionClickListener(this, 1));
        binding.updateButton.setOnClickListener(new ActionClickListener(this, 2));
        binding.removeButton.setOnClickListener(new ActionClickListener(this, 3));
    }
}
