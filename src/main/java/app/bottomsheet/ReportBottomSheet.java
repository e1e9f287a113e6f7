/*
 * Shows a bottom sheet where the user writes, resubmits or deletes a problem report for IDs passed
 * in its arguments. onCreateView builds the s4_2 binding. onViewCreated makes this sheet the click
 * listener of three buttons, reads candidateSosId, SubjectId, problemType and an optional earlier
 * description, and writes the remaining-character count. A button press shows a ProgressHelper,
 * wraps a ReportResultCallback holding it in an ApiCall, and sends either saveReportProblem with a
 * JSON body or removeReportProblem. The callback later shows the server's answer and dismisses the
 * progress dialog.
 */
package app.bottomsheet;

import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.s4_2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.alrevia.kipslms.R;

import app.api.ApiCall;
import app.dialogs.ProgressHelper;
import app.network.CandidateApi;
import app.network.RequestExecutor;
import app.countrypicker.CharacterCountWatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ReportBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * These three IDs stay null when the fragment has no arguments, and every request unboxes them
     * with intValue(), so arguments must be supplied before any button is pressed.
     */
    public Integer candidateSosId;
    public s4_2 binding;
    public Integer problemType;
    public Integer subjectId;
    public ActionListener reportListener;

    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which matches none of the branches below, so the tap does
        // nothing.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        // Submit and resubmit share the else branch; the delete button is checked only when
        // neither of them matched.
        if ((id == null || id.intValue() != R.id.btn_submit) &&
                (id == null || id.intValue() != R.id.btn_re_submit)) {
            if (id != null && id.intValue() == R.id.btn_delete_report) {
                Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
                dialogHolder.element = new ProgressHelper(
                        getContext());
                ((ProgressHelper) dialogHolder.element).show();
                // Variant 0 is the delete variant of ReportResultCallback, and its success dialog
                // gets DismissCallback variant 0.
                ApiCall apiCall = new ApiCall(
                        new ReportResultCallback(this, dialogHolder, 0));
                // The IDs are passed positionally as subjectId, problemType, candidateSosId, so
                // reordering them sends the wrong values to removeReportProblem.
                RequestExecutor.execute(apiCall, apiCall.api.removeReportProblem(
                        subjectId.intValue(),
                        problemType.intValue(),
                        candidateSosId.intValue()));
            }
        } else {
            // The progress dialog is shown before the text is checked, which is why the branch
            // that sends nothing must dismiss it itself.
            Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
            dialogHolder.element = new ProgressHelper(
                    getContext());
            ((ProgressHelper) dialogHolder.element).show();
            ApiCall apiCall = new ApiCall(
                    new ReportResultCallback(this, dialogHolder, 1));
            s4_2 reportBinding = this.binding;
            if (reportBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A request is built only when Intrinsics.areEqual returns false for the typed text and ""; the
            // else branch starts no request, so no ReportResultCallback will ever run to dismiss
            // the dialog.
            if (!Intrinsics.areEqual(
                    ((EditText) reportBinding.x).getText()
                            .toString(),
                    "")) {
                s4_2 currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String description = ((EditText) currentBinding.x).getText()
                        .toString();
                int candidateId = this.candidateSosId.intValue();
                int itemId = this.subjectId.intValue();
                int problemTypeId = this.problemType.intValue();
                Intrinsics.checkNotNullParameter(description, "description");
                // The body's keys are Description, ItemId, ProblemType and CandidateSOSId;
                // subjectId travels under ItemId.
                JsonObject jsonObj = new JsonObject();
                jsonObj.addProperty("Description", description);
                jsonObj.addProperty("ItemId", Integer.valueOf(itemId));
                jsonObj.addProperty("ProblemType", Integer.valueOf(problemTypeId));
                jsonObj.addProperty("CandidateSOSId", Integer.valueOf(candidateId));
                RequestExecutor.execute(apiCall,
                        apiCall.api.saveReportProblem(jsonObj));
            } else {
                Toast.makeText(getContext(), getString(
                        R.string.empty), 0).show();
                ((ProgressHelper) dialogHolder.element).dismiss();
            }
        }
    }

    /**
     * Runs the same save as the submit branch of onClick, with ReportResultCallback variant 1, but
     * without needing a view; if binding was never created it ends in Intrinsics.throwUninitializedPropertyAccessException followed by throw
     * null.
     */
    public final void submitReport() {
        Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
        ProgressHelper prog = new ProgressHelper(this.getContext());

        dialogHolder.element = prog;
        ((ProgressHelper) dialogHolder.element).show();
        ApiCall apiCall = new ApiCall(new ReportResultCallback(this, dialogHolder, 1));
        s4_2 reportBinding = this.binding;
        if (reportBinding != null) {
            if (!Intrinsics.areEqual(((EditText) reportBinding.x).getText().toString(), "")) {
                s4_2 currentBinding = this.binding;
                if (currentBinding != null) {
                    String description = ((EditText) currentBinding.x).getText().toString();
                    int candidateId = this.candidateSosId.intValue();
                    int ItemId = this.subjectId.intValue();
                    int problemtype = this.problemType.intValue();

                    com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
                    jsonObject.addProperty("Description", description);
                    jsonObject.addProperty("ItemId", Integer.valueOf(ItemId));
                    jsonObject.addProperty("ProblemType", Integer.valueOf(problemtype));
                    jsonObject.addProperty("CandidateSOSId", Integer.valueOf(candidateId));

                    RequestExecutor.execute(apiCall, apiCall.api.saveReportProblem(jsonObject));

                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // When the text check fails the user sees the R.string.empty toast, and the progress
            // dialog shown above is closed here.
            Toast.makeText(this.getContext(), this.getString(R.string.empty), Toast.LENGTH_SHORT).show();
            ((ProgressHelper) dialogHolder.element).dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with no parent and not attached; the returned root becomes the
        // fragment's view.
        View view = this.getLayoutInflater().inflate(R.layout.bottom_sheet_report, (ViewGroup) null, false);
        // missingId is moved to each ID just before that view is looked up, so a null result
        // leaves it naming the failing ID; a layout without et_report stops the chain with
        // missingId = R.id.et_report and the exception names that resource.
        int missingId = R.id.btn_delete_report;
        MaterialButton btnDeleteReport = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_delete_report);

            if (btnDeleteReport != null) {
                missingId = R.id.btn_re_submit;
                MaterialButton btnReSubmit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_re_submit);
                if (btnReSubmit != null) {
                    missingId = R.id.btn_submit;
                    MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_submit);
                    if (btnSubmit != null) {
                        missingId = R.id.delete_report_ll;
                        LinearLayoutCompat deleteReportLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.delete_report_ll);
                        if (deleteReportLayout != null) {
                            missingId = R.id.et_report;
                            EditText etReport = (EditText) ViewBindings.findChildViewById(view, R.id.et_report);
                            if (etReport != null) {
                                missingId = R.id.tv_characters_count;
                                TextView tvCharactersCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_characters_count);
                                if (tvCharactersCount != null) {
                                    // The root is cast to LinearLayoutCompat, so
                                    // bottom_sheet_report's top element must be one.
                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                    this.binding = new s4_2(root, btnDeleteReport, btnReSubmit, btnSubmit, deleteReportLayout, etReport, tvCharactersCount);
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }


        Resources resources = view.getResources();
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialButton) this.binding.v).setOnClickListener((View.OnClickListener) this);
        ((MaterialButton) this.binding.s).setOnClickListener((View.OnClickListener) this);
        ((MaterialButton) this.binding.u).setOnClickListener((View.OnClickListener) this);

        // Bundle.getInt returns 0 for a missing key, so with arguments present but a key absent
        // the ID becomes 0, not null.
        BaseBundle candidateArgs = this.getArguments();

        if (candidateArgs != null) {
            candidateSosId = candidateArgs.getInt("candidateSosId");
        } else {
            candidateSosId = null;
        }

        BaseBundle subjectArgs = this.getArguments();
        if (subjectArgs != null) {
            subjectId = subjectArgs.getInt("SubjectId");
        } else {
            subjectId = null;
        }
        BaseBundle problemArgs = this.getArguments();
        if (problemArgs != null) {
            problemType = problemArgs.getInt("problemType");
        } else {
            problemType = null;
        }

        BaseBundle descriptionArgs = this.getArguments();


        // A non-null reportDescription marks an existing report: the text is prefilled, the layout
        // in binding.w is shown and the button in binding.v hidden; without it the reverse
        // applies.
        if (descriptionArgs != null && descriptionArgs.getString("reportDescription") != null) {
            BaseBundle descriptionBundle = this.getArguments();
            String desc = null;
            if (descriptionBundle != null)
                desc = descriptionBundle.getString("reportDescription");
            ((EditText) this.binding.x).setText(desc);
            ((LinearLayoutCompat) this.binding.w).setVisibility(View.VISIBLE);
            ((MaterialButton) this.binding.v).setVisibility(View.GONE);
        } else {
            ((LinearLayoutCompat) this.binding.w).setVisibility(View.GONE);
            ((MaterialButton) this.binding.v).setVisibility(View.VISIBLE);
        }
        // The CharacterCountWatcher is added only after this first count is written, so prefilling
        // the description above does not pass through it.
        TextView charactersCount = (TextView) this.binding.t;

        // Remaining characters out of the 250-character limit
        StringBuilder countText;
        // The singular wording is used when 1 or 0 characters remain: 249 typed characters give "1
        // character left", 250 give "0  character left", and a field with no text gives "250
        // characters left".
        if (250 - ((EditText) this.binding.x).getText().length() != 1 && 250 - ((EditText) this.binding.x).getText().length() != 0) {
            countText = new StringBuilder();
            countText.append(250 - ((EditText) this.binding.x).getText().length());
            charactersCount.setText((CharSequence) (countText.append("  characters left").toString()));
        } else {
            countText = new StringBuilder();
            countText.append(250 - ((EditText) this.binding.x).getText().length());
            charactersCount.setText((CharSequence) (countText.append("  character left").toString()));
        }

        ((EditText) this.binding.x).addTextChangedListener((TextWatcher) (new CharacterCountWatcher(this, 5)));
    }
}
