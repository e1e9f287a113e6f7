/*
 * Shows two cards, doubts and lectures, and on a tap opens an UpcomingClassesFragment for the
 * chosen kind inside the shared ParentLiveLectureFragment. onCreateView builds the binding, wires
 * both cards to onClick and attaches to ParentLiveLectureFragment.instance, creating that static
 * instance if none exists yet. onClick checks the session feature map and then either navigates
 * and hides the container's instruction bar or shows a package message dialog. onResume shows the
 * bar again when the user comes back.
 */
package app.topics;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.session.i_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.custom.UserSession;

import app.dialogs.MessageDialog;
import app.network.RequestExecutor;

import java.util.HashMap;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;

public final class TopicTypesFragment extends Fragment implements View.OnClickListener {

    public i_2 binding;
    /**
     * Shared parent used for navigation; it is set in onCreateView, and onClick and onResume skip
     * their container calls while it is null.
     */
    public ParentLiveLectureFragment containerFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topic_types, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.cv_doubts;
        CardView doubtsCard = (CardView) ViewBindings.findChildViewById(view, R.id.cv_doubts);
        if (doubtsCard != null) {
            id = R.id.cv_lecture;
            CardView lectureCard = (CardView) ViewBindings.findChildViewById(view, R.id.cv_lecture);
            if (lectureCard != null) {
                binding = new i_2((ConstraintLayout) view, doubtsCard, lectureCard, 18);
                ((CardView) binding.s).setOnClickListener(this);
                ((CardView) binding.t).setOnClickListener(this);
                // The parent is a static shared instance; when none exists, one is created here
                // with an empty course argument, so every later TopicTypesFragment reuses the same
                // container.
                if (ParentLiveLectureFragment.instance == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("course", "");
                    ParentLiveLectureFragment parent = new ParentLiveLectureFragment();
                    ParentLiveLectureFragment.instance = parent;
                    parent.setArguments(bundle);
                }
                assert ParentLiveLectureFragment.instance != null;
                this.containerFragment = ParentLiveLectureFragment.instance;
                return binding.m();
            }
        }
        // Reached only when a required card is missing; the message names the first missing id,
        // e.g. cv_lecture if the doubts card was found but the lecture card was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View v) {
        Integer id = v != null ? v.getId() : null;
        // Only the two card ids are handled; a null view or any other id returns without effect.
        if (id == null || id != R.id.cv_doubts) {
            if (id == null || id != R.id.cv_lecture) {
                return;
            }
            HashMap<Integer, Boolean> featureMap = UserSession.Companion.singleton().getFeatureMap();
            // Access needs the value for feature key 6 to equal Boolean true; a null feature map,
            // or a value that is false or null, leads to the message dialog instead.
            boolean canAccess = featureMap != null && Objects.equals(RequestExecutor.checkFeature(6, featureMap), true);
            if (canAccess) {
                // The localized lectures string is passed as topicType, and
                // UpcomingClassesFragment compares it with the same resource to pick its request
                // endpoint.
                String topicType = getString(R.string.lectures);
                Bundle bundle = new Bundle();
                bundle.putString("topicType", topicType);
                UpcomingClassesFragment upcomingClasses = new UpcomingClassesFragment();
                upcomingClasses.setArguments(bundle);
                if (containerFragment != null) {
                    containerFragment.openFragment(upcomingClasses, true);
                }
                if (containerFragment == null) {
                    return;
                }
                // 8 is View.GONE; the bar stays hidden while the child page is shown, and onResume
                // here makes it visible again.
                containerFragment.setInstructionBarVisibility(8);
                return;
            }
            Dialog dialog = new MessageDialog(requireActivity(), getString(R.string.current_package), 3, null);
            dialog.show();
        } else {
            HashMap<Integer, Boolean> featureMap = UserSession.Companion.singleton().getFeatureMap();
            // Same flow as the lecture branch, but gated by feature key 5 and passing the doubts
            // string as topicType.
            boolean canAccess = featureMap != null && Objects.equals(RequestExecutor.checkFeature(5, featureMap), true);
            if (canAccess) {
                String topicType = getString(R.string.doubts);
                Bundle bundle = new Bundle();
                bundle.putString("topicType", topicType);
                UpcomingClassesFragment upcomingClasses = new UpcomingClassesFragment();
                upcomingClasses.setArguments(bundle);
                if (containerFragment != null) {
                    containerFragment.openFragment(upcomingClasses, true);
                }
                if (containerFragment == null) {
                    return;
                }
                containerFragment.setInstructionBarVisibility(8);
                return;
            }
            Dialog dialog = new MessageDialog(requireActivity(), getString(R.string.current_package), 3, null);
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        // Undoes the GONE set in onClick when this page returns to the foreground.
        if (containerFragment != null)
            containerFragment.setInstructionBarVisibility(View.VISIBLE);
        super.onResume();

    }
}
