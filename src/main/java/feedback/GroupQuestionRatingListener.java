/*
 * Receives rating changes from the QuestionAdapter inside one group row. It walks from the group
 * adapter's clickListener to the FeedbackDetail and takes its FeedbackGroup's groups list. It then
 * picks the entry at groupPosition and sets the rating on the question at the reported index.
 */
package feedback;

import com.alrevia.kipslms.activities.FeedbackDetail;
import com.alrevia.kipslms.models.responses.feedback.FeedbackGroup;
import com.alrevia.kipslms.models.responses.feedback.Question;

import java.util.List;

import app.ui.callbacks.FeedbackDetailHolder;

public final class GroupQuestionRatingListener implements FeedbackRatingListener {
    public final GroupAdapter adapter;
    /**
     * Fixed at bind time; together with the question index it addresses one Question in the
     * activity's nested groups.
     */
    public final int groupPosition;

    public GroupQuestionRatingListener(GroupAdapter groupAdapter, int i) {
        this.adapter = groupAdapter;
        this.groupPosition = i;
    }

    // Writes the new rating into the activity's feedback data
    @Override
    public final void onRatingGiven(float f, int i) {
        // GroupAdapter.clickListener must be assigned before the user rates, since it is read
        // without a check.
        FeedbackDetailHolder feedbackDetailHolder = this.adapter.clickListener;
        FeedbackDetail feedbackDetail = feedbackDetailHolder.detail;
        FeedbackGroup feedbackGroup = feedbackDetail.feedbackGroups;
        List<FeedbackGroup> groups = feedbackGroup.getGroups();
        Integer num = null;
        if (groups != null) {
            num = Integer.valueOf(groups.size());
        }
        FeedbackGroup feedbackGroup2;
        if (num.intValue() > 0) {
            feedbackGroup2 = feedbackDetail.feedbackGroups;
        } else {
            feedbackGroup2 = feedbackDetail.feedbackGroups;
        }
        List<FeedbackGroup> groups2 = feedbackGroup2.getGroups();
        List<Question> questions = groups2.get(this.groupPosition).getQuestions();
        questions.get(i).setCandidateRating(f);
    }
}
