/*
 * Builds a bottom sheet with one radio group and reuses the same five radio buttons as three
 * different filters, chosen by which argument the caller put in the fragment's Bundle.
 * onCreateView inflates bottom_sheet_menu and stores the looked-up views in binding. onViewCreated
 * must run after that, because it reads binding to relabel, show or hide the buttons and to check
 * the one that matches the passed code. At the end it hands selection changes to a
 * RadioChangeListener built from the root view and this fragment.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.s4_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrevia.kipslms.R;

import java.util.Objects;
import androidx.viewbinding.ViewBindings;

public final class SourceSelectionFragment extends BottomSheetDialogFragment {

    public static final int INITIAL_INDEX = 0;

    // The binding object that gives you access to the layout's views.
    public s4_2 binding;

    public FilterSelectionListener filterListener;

    // This method is called by the Android system to create the layout's views.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout using the bottom_sheet_menu.xml file and look up every required view.
        View view = inflater.inflate(R.layout.bottom_sheet_menu, null, false);
        // id always holds the ID of the lookup in progress, so when a check fails the exception
        // can name that view; if rb_fourth_radio is missing, for example, id is
        // R.id.rb_fourth_radio when the throw is reached.
        int id = R.id.rb_fifth_radio;
        RadioButton fifthRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_fifth_radio);
        if (fifthRadio != null) {
            id = R.id.rb_first_radio;
            RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_first_radio);
            if (firstRadio != null) {
                id = R.id.rb_fourth_radio;
                RadioButton fourthRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_fourth_radio);
                if (fourthRadio != null) {
                    id = R.id.rb_second_radio;
                    RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_second_radio);
                    if (secondRadio != null) {
                        id = R.id.rb_third_radio;
                        RadioButton thirdRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_third_radio);
                        if (thirdRadio != null) {
                            id = R.id.rg_menu_group;
                            RadioGroup menuGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_menu_group);
                            if (menuGroup != null) {
                                // The cast needs the inflated root to be a ConstraintLayout, and
                                // binding is assigned only after every lookup has succeeded.
                                binding = new s4_2((ConstraintLayout) view, fifthRadio, firstRadio, fourthRadio,
                                        secondRadio, thirdRadio, menuGroup, 2);

                                // Return the root view of the layout.
                                return binding.a();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the fragment never returns a view with a
        // partial binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // This method is called by the Android system after the layout's views have been created.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The status key is tested first, so a Bundle carrying both status and AssignmentStatus
        // gets the status layout; with no arguments at all the last branch runs.
        if (getArguments() != null && getArguments().getString("status") != null) {
            ((RadioButton) binding.t).setText("All");
            ((RadioButton) binding.w).setText("Unattempted");
            ((RadioButton) binding.v).setText("Attempted");
            ((RadioButton) binding.u).setVisibility(View.GONE);
            ((RadioButton) binding.s).setVisibility(View.GONE);

            // Code "2" checks Unattempted, "1" checks Attempted, and any other string checks All.
            if (Objects.equals(getArguments().getString("status"), "2")) {
                ((RadioButton) binding.w).setChecked(true);
            } else if (Objects.equals(getArguments().getString("status"), "1")) {
                ((RadioButton) binding.v).setChecked(true);
            } else {
                ((RadioButton) binding.t).setChecked(true);
            }

        } else if (getArguments() != null && getArguments().getString("AssignmentStatus") != null) {
            ((RadioButton) binding.t).setText("All");
            ((RadioButton) binding.w).setText("Submitted");
            ((RadioButton) binding.v).setText("Without Submission");
            ((RadioButton) binding.u).setVisibility(View.VISIBLE);
            ((RadioButton) binding.s).setVisibility(View.VISIBLE);
            ((RadioButton) binding.u).setText("Pending");
            ((RadioButton) binding.s).setText("Reviewed");

            // Five codes map onto five visible buttons: "1" Without Submission, "2" Submitted, "3"
            // Pending, "4" Reviewed, and anything else, such as "0", falls back to All. Here u and
            // s are made visible explicitly because the other two branches hide them.
            if (Objects.equals(getArguments().getString("AssignmentStatus"), "1")) {
                ((RadioButton) binding.v).setChecked(true);
            } else if (Objects.equals(getArguments().getString("AssignmentStatus"), "2")) {
                ((RadioButton) binding.w).setChecked(true);
            } else if (Objects.equals(getArguments().getString("AssignmentStatus"), "3")) {
                ((RadioButton) binding.u).setChecked(true);
            } else if (Objects.equals(getArguments().getString("AssignmentStatus"), "4")) {
                ((RadioButton) binding.s).setChecked(true);
            } else {
                ((RadioButton) binding.t).setChecked(true);
            }

        } else {
            ((RadioButton) binding.t).setText("All");
            ((RadioButton) binding.v).setText("Reading");
            ((RadioButton) binding.w).setText("Video");
            ((RadioButton) binding.u).setVisibility(View.GONE);
            ((RadioButton) binding.s).setVisibility(View.GONE);

            // The code order is swapped compared with status: "2" checks Reading (binding.v) and
            // "1" checks Video (binding.w). A missing options key or null arguments compare as
            // null and check All.
            if (Objects.equals(getArguments() != null ? getArguments().getString("options") : null, "2")) {
                ((RadioButton) binding.v).setChecked(true);
            } else if (Objects.equals(getArguments() != null ? getArguments().getString("options") : null, "1")) {
                ((RadioButton) binding.w).setChecked(true);
            } else {
                ((RadioButton) binding.t).setChecked(true);
            }
        }

        // Set a listener for when a radio button is selected.
        ((RadioGroup) binding.x).setOnCheckedChangeListener(new RadioChangeListener(view, this));

    }

}
