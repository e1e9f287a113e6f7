/*
 * Receives API results for SosFragment and writes them into the fragment's fields, adapters and
 * views, choosing its behaviour by the type fixed at construction. Type 0 takes a list of subjects
 * for the week adapter and scrolls to the fragment's viewMode. Any other type takes one
 * SosSubjectParent, shows either the empty layout or the group list, rebuilds the day adapter and
 * reloads the selected group's summary. Both success paths dismiss the loading dialog if there is
 * one, and so does a failure while an activity is attached.
 */
package app.sos;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.lms.adapters.DaysAdapter;
import app.lms.adapters.SelectableListAdapter;
import app.callbacks.ApiCallback;
import app.dialogs.MessageDialog;
import app.dialogs.ProgressHelper;

import com.alrevia.kipslms.models.responses.sosSubjects.SosSubjectParent;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupSummary;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroups;

import java.util.Collection;
import java.util.List;

/**
 * Handles the subject list (type 0) and the subject detail (other types) responses for {@link SosFragment}.
 */
public final class FragmentCallback implements ApiCallback {
    /**
     * 0 selects subject-list handling, and every other value selects subject-detail handling.
     */
    public final int type;
    public final SosFragment fragment;

    public FragmentCallback(SosFragment sosFragment, int type) {
        this.type = type;
        this.fragment = sosFragment;
    }

    @Override
    public final void onFailure(String str) {
        SosFragment sosFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Checking for an activity first keeps requireContext from throwing on a detached
                // fragment. A detached fragment gets no message dialog, and its loading dialog is
                // not dismissed here.
                if (sosFragment.getActivity() != null) {
                    Context context = sosFragment.requireContext();
                    new MessageDialog(context, str, 2, null).show();
                    ProgressHelper progressHelper = sosFragment.loadingDialog;
                    if (progressHelper != null) {
                        progressHelper.dismiss();
                    }
                }
                return;
            default:
                // Differs from case 0 only in passing the activity instead of the context to the
                // dialog.
                if (sosFragment.getActivity() != null) {
                    FragmentActivity activity = sosFragment.getActivity();
                    new MessageDialog(activity, str, 2, null).show();
                    ProgressHelper progressHelper = sosFragment.loadingDialog;
                    if (progressHelper != null) {
                        progressHelper.dismiss();
                    }
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        SosFragment sosFragment = this.fragment;
        switch (this.type) {
            case 0: {
                // The cast is unchecked, so the response must be a List; a null response throws at
                // isEmpty.
                sosFragment.sosSubjects = (List) obj;
                // An empty list leaves the week adapter unchanged, and only the loading dialog is
                // dismissed.
                if (!((Collection) sosFragment.sosSubjects).isEmpty()) {
                    DaysAdapter daysParentAdapter = sosFragment.weekAdapter;
                    if (daysParentAdapter != null) {
                        daysParentAdapter.previousDays = sosFragment.sosSubjects;
                        // viewMode serves as both the highlighted position and the scroll target.
                        // With viewMode 3, item 3 is highlighted and scrolled into view.
                        daysParentAdapter.expandedPosition = sosFragment.viewMode;
                        daysParentAdapter.expandState = 2;
                        // binding.s must already have a layout manager, or scrollToPosition throws
                        // NullPointerException.
                        RecyclerView.LayoutManager layoutManager = ((RecyclerView) sosFragment.binding.s).getLayoutManager();
                        layoutManager.scrollToPosition(sosFragment.viewMode);
                        DaysAdapter adapter = sosFragment.weekAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                ProgressHelper progressHelper = sosFragment.loadingDialog;
                if (progressHelper != null) {
                    progressHelper.dismiss();
                }
                return;
            }
            default: {
                sosFragment.subject = (SosSubjectParent) obj;
                List<SubjectActivityGroups> sosSubjectsActivityGroups = sosFragment.subject.getSosSubjectsActivityGroups();
                // A null or empty group list shows binding.v and hides binding.x.
                if (sosSubjectsActivityGroups == null || ((Collection) sosSubjectsActivityGroups).isEmpty()) {
                    ((LinearLayout) sosFragment.binding.v).setVisibility(View.VISIBLE);
                    ((LinearLayout) sosFragment.binding.x).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) sosFragment.binding.v).setVisibility(View.GONE);
                    ((LinearLayout) sosFragment.binding.x).setVisibility(View.VISIBLE);
                    ((LinearLayout) sosFragment.binding.x).setVisibility(View.VISIBLE);
                    ((ImageView) sosFragment.binding.u).setVisibility(View.GONE);
                    List<SubjectActivityGroups> groups = sosFragment.subject.getSosSubjectsActivityGroups();
                    // Each successful detail response builds a new adapter and assigns it to both
                    // the field and this local.
                    SelectableListAdapter newAdapter = sosFragment.dayAdapter = new SelectableListAdapter(groups, 1);
                    ((RecyclerView) sosFragment.binding.w).setAdapter(newAdapter);
                    SelectableListAdapter selectableListAdapter = sosFragment.dayAdapter;
                    if (selectableListAdapter != null) {
                        int position = sosFragment.selectedWeek;
                        // Both variants store the same position.
                        switch (selectableListAdapter.viewType) {
                            case 0:
                                selectableListAdapter.selectedPosition = position;
                                break;
                            default:
                                selectableListAdapter.selectedPosition = position;
                                break;
                        }
                    }
                    if (selectableListAdapter != null) {
                        // Only the selected row is redrawn; the other rows come from the fresh
                        // adapter binding.
                        selectableListAdapter.notifyItemChanged(selectableListAdapter.selectedPosition);
                    }
                    if (sosFragment.dayAdapter != null) {
                        List<SubjectActivityGroups> currentGroups = sosFragment.subject.getSosSubjectsActivityGroups();
                        // selectedWeek must be within the group list. For example, with 2
                        // groups an index of 2 throws IndexOutOfBoundsException.
                        SubjectActivityGroupSummary subjectActivityGroupSummary = currentGroups.get(sosFragment.selectedWeek)
                                .getSubjectActivityGroupSummary();
                        SosFragment.reloadWeek(sosFragment, sosFragment.selectedWeek, subjectActivityGroupSummary);
                    }
                    SelectableListAdapter selectableListAdapter2 = sosFragment.dayAdapter;
                    if (selectableListAdapter2 != null) {
                        // The click listener is attached after the first summary reload, so the
                        // initial group's summary loads without a click.
                        selectableListAdapter2.selectedTag = new FragmentRef(sosFragment);
                    }
                }
                // The dialog is dismissed only after the views and adapters have been updated.
                ProgressHelper progressHelper = sosFragment.loadingDialog;
                if (progressHelper != null) {
                    progressHelper.dismiss();
                }
                return;
            }
        }
    }
}
