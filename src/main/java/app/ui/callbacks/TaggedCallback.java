/*
 * One class serves three unrelated roles, chosen by the constructor or factory that built it, and
 * its three fields mean different things in each role. As a complex color, inflate parses a
 * gradient or selector XML resource into either a Shader (kept in target) or a ColorStateList
 * (kept in payload), and updateStateColor tracks the current color in kind. As an instantiator,
 * the Class-and-kind constructor looks up ObjectInputStream's declared newInstance method
 * reflectively, and newInstance later invokes it for the stored type. As an ApiCallback, kind
 * picks the screen that receives the result: onSuccess and onFailure both switch on it, dismiss
 * that screen's progress dialog, and then fill views or show a MessageDialog.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.ForgotPasswordActivity;
import com.alrevia.kipslms.activities.ResetPasswordActivity;
import com.alrevia.kipslms.activities.sosDetail.QuizDetail;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.alrevia.kipslms.models.custom.SuccessMessage;
import com.alrevia.kipslms.models.responses.bookmark.BookMark;
import com.alrevia.kipslms.models.responses.courses.ItemRating;
import com.alrevia.kipslms.models.responses.quiz.TestDetailParent;
import com.alrevia.kipslms.models.responses.report.ReportProblem;
import com.alrevia.kipslms.models.responses.sosSubjects.SubjectActivityGroupSummary;
import com.alrevia.kipslms.models.responses.video.Transcripts;
import com.alrevia.kipslms.models.responses.video.VideoResponse;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import app.lms.adapters.DaysAdapter;
import app.stats.AnalyticsHolder;
import app.stats.StatsUtils;
import app.callbacks.ApiCallback;
import app.content.AppContextHolder;
import colors.ContextColorHelper;
import app.dialogs.MessageDialog;
import app.dialogs.ProgressHelper;
import androidx.core.content.res.ColorStateListInflaterCompat;
import holders.DialogHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.TypedArrayUtils;
import app.bottomsheet.DismissSheetTask;
import app.bottomsheet.EditNoteSheet;
import app.bottomsheet.RatingDialogFragment;
import app.sos.FragmentRef;
import app.sos.SosFragment;

/**
 * Kind values overlap between roles: 2 means the quiz callback or the boolean-signature
 * instantiator, depending on the constructor. An instance must therefore be used only in the role
 * its constructor set up.
 */
public final class TaggedCallback implements ApiCallback {
    // Selects the behaviour; holds the current color when used as a complex color.
    public int kind;
    /**
     * Depends on the role: the screen or a DialogHolder for callbacks, the ColorStateList for a
     * selector color, or the reflective Method or its argument array for instantiation.
     */
    public Object payload;
    /**
     * Counterpart of payload: a ProgressHelper or the screen itself for callbacks, the Shader for
     * a gradient color, or the target Class or Method for instantiation.
     */
    public Object target;

    /**
     * Quiz-screen callback (kind 2). The results go to quizDetail, and progressHelper is dismissed
     * in both outcomes as long as the activity is still alive.
     */
    public TaggedCallback(QuizDetail quizDetail, ProgressHelper progressHelper) {
        this.kind = 2;
        this.payload = quizDetail;
        this.target = progressHelper;
    }

    /**
     * Builds an instantiator for type. kind 2 stores a reusable argument array and the (Class,
     * boolean) overload. Any other kind stores the class and the (Class, Class) overload, which
     * newInstance case 1 calls with Object.class as its second argument. Lookup failures and
     * runtime errors are rethrown wrapped in RuntimeException.
     */
    public TaggedCallback(Class type, int kind) throws NoSuchMethodException {
        this.kind = kind;
        if (kind != 2) {
            this.target = type;
            AccessibleObject declaredMethod;
            try {
                // getDeclaredMethod also finds non-public methods. setAccessible(true) is what
                // lets invoke reach such a method, which would otherwise fail with
                // IllegalAccessException.
                declaredMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                declaredMethod.setAccessible(true);
            } catch (RuntimeException e) {
                throw new RuntimeException(e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            this.payload = declaredMethod;
            return;
        }
        // The array is built once and passed as the whole argument list on every newInstance call.
        // Its first slot receives type right after, and the Boolean.FALSE second argument never
        // changes.
        Object[] args = {null, Boolean.FALSE};
        this.payload = args;
        args[0] = type;
        try {
            AccessibleObject declaredMethod = ObjectInputStream.class
                    .getDeclaredMethod("newInstance", Class.class, boolean.class);
            this.target = declaredMethod;
            declaredMethod.setAccessible(true);
            return;
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * General constructor used by inflate and by callers that pair a screen with its progress
     * holder. Nothing is checked, so the two objects must match what the chosen kind's switch
     * branch casts them to.
     */
    public TaggedCallback(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Parses a complex color resource by id. A selector root yields a ColorStateList-backed
     * instance and a gradient root yields a Shader-backed one; any other root throws
     * XmlPullParserException. The theme is passed to every attribute lookup so that theme
     * references can resolve.
     */
    public static TaggedCallback inflate(Resources resources, int i, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser xml = resources.getXml(i);
        // The attribute set follows the parser's position. Later obtainAttributes calls therefore
        // read whichever tag the parser is on, including each item child.
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        // Skip ahead to the first START_TAG (2) or END_DOCUMENT (1).
        int next;
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        // Hitting END_DOCUMENT before any START_TAG means the file has no element at all.
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        // getClass() throws NullPointerException if getName returned null, before any equals call
        // is made.
        name.getClass();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            ColorStateList colorStateList = ColorStateListInflaterCompat.createFromXmlInner(resources, xml, asAttributeSet, theme);
            // kind starts at the selector's default color, so a later updateStateColor call
            // reports a change only when the state maps to a different color. target stays null,
            // which isStateful relies on.
            return new TaggedCallback(null, colorStateList, colorStateList.getDefaultColor());
        }
        String gradientName = xml.getName();
        if (!gradientName.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + gradientName);
        }
        // The numeric indexes passed to the getNamed helpers and to getColor refer to
        // R.styleable.GradientColor. The named helpers also receive the attribute name, and
        // every absent value falls back to the 0 given here.
        TypedArray attributes = TypedArrayUtils.obtainAttributes(resources, theme, asAttributeSet, R.styleable.GradientColor);
        float startX = TypedArrayUtils.getNamedFloat(attributes, xml, "startX", 8, 0.0f);
        float startY = TypedArrayUtils.getNamedFloat(attributes, xml, "startY", 9, 0.0f);
        float endX = TypedArrayUtils.getNamedFloat(attributes, xml, "endX", 10, 0.0f);
        float endY = TypedArrayUtils.getNamedFloat(attributes, xml, "endY", 11, 0.0f);
        float centerX = TypedArrayUtils.getNamedFloat(attributes, xml, "centerX", 3, 0.0f);
        float centerY = TypedArrayUtils.getNamedFloat(attributes, xml, "centerY", 4, 0.0f);
        int type = TypedArrayUtils.getNamedInt(attributes, xml, "type", 2, 0);
        // Each color is read only when its attribute appears in the XML, and is 0 otherwise.
        // hasCenterColor later decides between the two-color and three-color fallback.
        int startColor = !TypedArrayUtils.hasAttribute(xml, "startColor") ? 0 : attributes.getColor(0, 0);
        boolean hasCenterColor = TypedArrayUtils.hasAttribute(xml, "centerColor");
        int centerColor = !TypedArrayUtils.hasAttribute(xml, "centerColor") ? 0 : attributes.getColor(7, 0);
        int endColor = !TypedArrayUtils.hasAttribute(xml, "endColor") ? 0 : attributes.getColor(1, 0);
        int tileMode = TypedArrayUtils.getNamedInt(attributes, xml, "tileMode", 6, 0);
        float gradientRadius = TypedArrayUtils.getNamedFloat(attributes, xml, "gradientRadius", 5, 0.0f);
        // Recycled before the child loop, which obtains and recycles its own TypedArray for each
        // item.
        attributes.recycle();
        // Children of the gradient tag sit one level deeper. For example, with the gradient at
        // depth 1, its items are at depth 2 and its closing END_TAG (3) reports depth 1, which
        // ends the loop.
        int innerDepth = xml.getDepth() + 1;
        ArrayList<Float> offsets = new ArrayList<>(20);
        ArrayList<Integer> colors = new ArrayList<>(20);
        while (true) {
            int event = xml.next();
            if (event == 1) {
                break;
            }
            int depth = xml.getDepth();
            // Stops at an END_TAG above the item level. Tags nested deeper than the items are
            // passed over, and only START_TAG (2) events named item at the item level are read.
            if (depth < innerDepth && event == 3) {
                break;
            }
            if (event == 2 && depth <= innerDepth && xml.getName().equals("item")) {
                TypedArray itemAttributes = TypedArrayUtils.obtainAttributes(resources, theme, asAttributeSet, R.styleable.GradientColorItem);
                boolean hasColor = itemAttributes.hasValue(0);
                boolean hasOffset = itemAttributes.hasValue(1);
                // Both attributes are required so that colors and offsets stay index-aligned, with
                // exactly one entry per item.
                if (!hasColor || !hasOffset) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int color = itemAttributes.getColor(0, 0);
                float offset = itemAttributes.getFloat(1, 0.0f);
                itemAttributes.recycle();
                colors.add(Integer.valueOf(color));
                offsets.add(Float.valueOf(offset));
            }
        }
        // The library keeps these two arrays in GradientColorInflaterCompat.ColorStops, which is
        // not public, so they are plain arrays here.
        int[] stopColors;
        float[] stopOffsets;
        // Explicit item stops take priority. When there are none, the start, center and end colors
        // are used instead: three stops when centerColor is present and two otherwise.
        if (colors.size() > 0) {
            stopColors = new int[colors.size()];
            stopOffsets = new float[offsets.size()];
            for (int k = 0; k < stopColors.length; k++) {
                stopColors[k] = colors.get(k);
                stopOffsets[k] = offsets.get(k);
            }
        } else {
            stopColors = hasCenterColor ? new int[]{startColor, centerColor, endColor} : new int[]{startColor, endColor};
            stopOffsets = hasCenterColor ? new float[]{0.0f, 0.5f, 1.0f} : new float[]{0.0f, 1.0f};
        }
        Shader shader;
        // type 1 builds a RadialGradient, type 2 a SweepGradient, and any other value (0 when
        // absent) a LinearGradient. tileMode 1 maps to REPEAT, 2 to MIRROR and everything else to
        // CLAMP; the sweep shader takes no tile mode.
        if (type != 1) {
            if (type != 2) {
                shader = new LinearGradient(startX, startY, endX, endY, stopColors, stopOffsets,
                        tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
            } else {
                shader = new SweepGradient(centerX, centerY, stopColors, stopOffsets);
            }
        } else {
            // A radial gradient needs a positive radius. An absent gradientRadius reads as 0 and
            // therefore throws here.
            if (gradientRadius <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            shader = new RadialGradient(centerX, centerY, gradientRadius, stopColors, stopOffsets,
                    tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        }
        // A null payload with kind 0 marks a gradient color: isStateful is then false and
        // updateStateColor never changes kind.
        return new TaggedCallback(shader, null, 0);
    }

    /**
     * True only for a selector whose colors vary with state. A shader-backed color is never
     * stateful, because target is non-null.
     */
    public boolean isStateful() {
        return ((Shader) this.target) == null && this.payload != null && ((ColorStateList) this.payload).isStateful();
    }

    /**
     * Resolves the color for the given state set, falling back to the selector's default, and
     * stores it in kind. Returns true only when the stored color changed. For example, with
     * default 0xFF000000 and a pressed state mapped to 0xFFFF0000, the first call with the pressed
     * state returns true and a repeat call returns false.
     */
    public boolean updateStateColor(int[] iArr) {
        if (isStateful()) {
            ColorStateList colorStateList = (ColorStateList) this.payload;
            int colorForState = colorStateList.getColorForState(iArr, colorStateList.getDefaultColor());
            if (colorForState != this.kind) {
                this.kind = colorForState;
                return true;
            }
        }
        return false;
    }

    /**
     * Calls the stored reflective method with a null receiver, that is, as a static call. kind 1
     * passes (type, Object.class) and casts the result to type. Every other kind invokes target
     * with the prebuilt argument array. Any failure, including a cast mismatch or
     * InvocationTargetException, is rethrown wrapped in RuntimeException.
     */
    public Object newInstance() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 1:
                try {
                    return ((Class) target).cast(((Method) payload).invoke(null, (Class) target, Object.class));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            default:
                try {
                    return ((Method) target).invoke(null, (Object[]) payload);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Shows the API error text str on the screen chosen by kind as a MessageDialog of type 2 (the
     * success path uses type 1) and dismisses that screen's progress dialog.
     */
    @Override
    public void onFailure(String str) {

        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;

        switch (i) {
            // Kinds 0, 1, 2 and the default keep the screen in payload and the ProgressHelper in
            // target. Kinds 3, 4 and 5 reverse this, and their payload is a DialogHolder whose
            // dialog is the progress indicator.
            case 0:
                ((ProgressHelper) obj2).dismiss();
                MessageDialog dialog0 = new MessageDialog((ForgotPasswordActivity) obj, str, 2, null);
                dialog0.show();
                return;
            case 1:
                ((ProgressHelper) obj2).dismiss();
                MessageDialog dialog1 = new MessageDialog((ResetPasswordActivity) obj, str, 2, null);
                dialog1.show();
                return;
            case 2:
                final QuizDetail quizDetail = (QuizDetail) obj;
                // Showing a dialog on a finishing or destroyed activity fails in Android's window
                // manager. In that case nothing happens at all, not even dismissing the progress
                // helper.
                if (!quizDetail.isFinishing() && !quizDetail.isDestroyed()) {
                    ((ProgressHelper) obj2).dismiss();
                    MessageDialog dialog2 = new MessageDialog(quizDetail, str, 2, null);
                    dialog2.show();
                    return;
                }
                return;
            case 3:
                VideoDetail videoDetail = (VideoDetail) obj2;
                MessageDialog dialog3 = new MessageDialog(videoDetail, str, 2, null);
                dialog3.show();
                dialog3.prepare();
                ((ProgressHelper) ((DialogHolder) obj).value).dismiss();
                return;
            case 4:
                final SosFragment sosFragment = (SosFragment) obj2;
                // A detached fragment has no activity, and requireContext would throw
                // IllegalStateException, so the error is dropped.
                if (sosFragment.getActivity() == null) {
                    return;
                }
                ProgressHelper progressHelper = sosFragment.loadingDialog;
                // loadingDialog may never have been created, hence the null check before
                // dismissing it.
                if (progressHelper != null) {
                    progressHelper.dismiss();
                }
                Context context = sosFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                new MessageDialog(context, str, 2, null).show();
                return;
            case 5:
                EditNoteSheet editNoteSheet = (EditNoteSheet) obj2;
                Context context2 = editNoteSheet.getContext();
                Intrinsics.checkNotNull(context2);
                MessageDialog dialog4 = new MessageDialog(context2, str, 2, null);
                dialog4.prepare();
                dialog4.show();
                ((ProgressHelper) ((DialogHolder) obj).value).dismiss();
                return;
            // Any kind outside 0 to 5 is treated as the rating dialog.
            default:
                ((ProgressHelper) obj2).dismiss();
                FragmentActivity activity = ((RatingDialogFragment) obj).getActivity();
                Intrinsics.checkNotNull(activity);
                MessageDialog messageDialog = new MessageDialog(activity, str, 2, null);
                messageDialog.show();
                return;

        }

    }

    /**
     * Delivers the successful result obj to the screen selected by kind and dismisses its progress
     * dialog. The runtime type of obj depends on kind: SuccessMessage, TestDetailParent,
     * VideoResponse, a List of subjects, or unused. A kind paired with the wrong obj type fails
     * with ClassCastException.
     */
    @Override
    public void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.target;

        switch (i) {
            case 0:
                AnalyticsHolder.getInstance();
                obj.toString();
                ((ProgressHelper) obj3).dismiss();
                SuccessMessage successMessage = (SuccessMessage) obj;
                // Only a message typed "Success" is shown. Any other type just closes the progress
                // dialog silently.
                if (Intrinsics.areEqual(successMessage.getType(), "Success")) {
                    String message = successMessage.getMessage();
                    Intrinsics.checkNotNull(message);
                    new MessageDialog((ForgotPasswordActivity) obj2, message, 1, null).show();
                    return;
                }
                return;
            case 1:
                ((ProgressHelper) obj3).dismiss();
                SuccessMessage successMessage2 = (SuccessMessage) obj;
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) obj2;
                // Unlike kind 0, the message is shown without checking its type, and the dialog
                // also receives an ActionHandler built for the activity.
                MessageDialog successDialog = new MessageDialog(resetPasswordActivity, successMessage2.getMessage(), 1, new ActionHandler(resetPasswordActivity, 2));
                successDialog.prepare();
                successDialog.show();
                return;
            case 2:
                QuizDetail quizDetail = (QuizDetail) obj2;
                // Same lifecycle guard as in onFailure: for a dying activity the result is dropped
                // and the progress helper stays open.
                if (!quizDetail.isFinishing() && !quizDetail.isDestroyed()) {
                    // The response is stored on the activity first, and the four summary text
                    // fields are then filled from that stored copy.
                    quizDetail.testDetailParent = (TestDetailParent) obj;
                    quizDetail.readingSubjectBinding.totalQuestionsText.setText(String.valueOf(quizDetail.testDetailParent.getTotalQuestions()));
                    quizDetail.readingSubjectBinding.testScoreText.setText(String.valueOf(quizDetail.testDetailParent.getTestScore()));
                    quizDetail.readingSubjectBinding.durationText.setText(String.valueOf(quizDetail.testDetailParent.getDuration()));
                    quizDetail.readingSubjectBinding.durationUnitText.setText(String.valueOf(quizDetail.testDetailParent.getDurationUnit()));
                    ((ProgressHelper) obj3).dismiss();
                    return;
                }
                return;
            case 3:
                VideoDetail videoDetail = (VideoDetail) obj3;
                videoDetail.videoResponse = (VideoResponse) obj;
                // The transcript marked default supplies the subtitle path and language. If
                // several are marked default, the last one wins; if none is, the previous values
                // stay.
                if (videoDetail.videoResponse.getTranscripts() != null && videoDetail.videoResponse.getTranscripts().size() > 0) {
                    for (Transcripts transcripts : videoDetail.videoResponse.getTranscripts()) {
                        if (transcripts.isDefault()) {
                            videoDetail.srtFilePath = transcripts.getSrtFilePath();
                            videoDetail.subtitleLanguage = transcripts.getLanguage();
                        }
                    }
                }
                videoDetail.videoResponse.getVideoLink();
                AnalyticsHolder.getInstance();
                videoDetail.videoResponse.getVideoLink();
                // String.valueOf turns a null link into the text "null". The check below therefore
                // tests the response itself, not videoLink.
                videoDetail.videoLink = String.valueOf(videoDetail.videoResponse.getVideoLink());
                videoDetail.reportDescription = videoDetail.videoResponse.getReportProblem() != null ? videoDetail.videoResponse.getReportProblem().getDescription() : null;
                // Every view update depends on the link being present, but the progress dialog is
                // dismissed either way.
                if (videoDetail.videoResponse.getVideoLink() != null) {
                    // The player is set up only while isPlayerInitialized is false, so later
                    // responses do not create it again.
                    if (!videoDetail.isPlayerInitialized) {
                        videoDetail.initializePlayer();
                    }
                    // areEqual with Boolean.TRUE treats a null flag as not completed. A completed
                    // item disables the mark-complete icon and shows the filled style; otherwise
                    // the icon stays clickable with the plain style.
                    if (Intrinsics.areEqual(videoDetail.videoResponse.getMarkAsCompleted(), Boolean.TRUE)) {
                        ((ImageView) videoDetail.videoDetailBinding.secondPanel).setClickable(false);
                        ((ImageView) videoDetail.videoDetailBinding.secondPanel).setFocusable(false);
                        Object lock = AppContextHolder.lock;
                        ((CardView) videoDetail.videoDetailBinding.fifthPanel).setCardBackgroundColor(ContextColorHelper.getColor(videoDetail.getApplicationContext(), R.color.done_background));
                        ((ImageView) videoDetail.videoDetailBinding.secondPanel).setImageResource(R.drawable.ic_reading_white_tick);
                    } else {
                        ((ImageView) videoDetail.videoDetailBinding.secondPanel).setClickable(true);
                        ((ImageView) videoDetail.videoDetailBinding.secondPanel).setFocusable(true);
                        Object lock = AppContextHolder.lock;
                        ((CardView) videoDetail.videoDetailBinding.fifthPanel).setCardBackgroundColor(ContextColorHelper.getColor(videoDetail.getApplicationContext(), R.color.white));
                        ((ImageView) videoDetail.videoDetailBinding.secondPanel).setImageResource(R.drawable.ic_reading_tick);
                    }
                    ItemRating itemRating = videoDetail.videoResponse.getItemRating();
                    // Each flag here and below is null when its parent object is missing, and is
                    // passed through Intrinsics.checkNotNull before being unboxed in the if.
                    Boolean rated = itemRating != null ? itemRating.isRated() : null;
                    Intrinsics.checkNotNull(rated);
                    if (rated) {
                        ((CardView) videoDetail.videoDetailBinding.fourthPanel).setCardBackgroundColor(ContextColorHelper.getColor(videoDetail.getApplicationContext(), R.color.rating_bar_color));
                        videoDetail.videoDetailBinding.thirdIcon.setImageResource(R.drawable.ic_reading_white_thumbs_up);
                    } else {
                        ((CardView) videoDetail.videoDetailBinding.fourthPanel).setCardBackgroundColor(ContextColorHelper.getColor(videoDetail.getApplicationContext(), R.color.white));
                        videoDetail.videoDetailBinding.thirdIcon.setImageResource(R.drawable.ic_reading_thumbs_up);
                    }
                    ReportProblem reportProblem = videoDetail.videoResponse.getReportProblem();
                    Boolean reported = reportProblem != null ? reportProblem.isReported() : null;
                    Intrinsics.checkNotNull(reported);
                    if (reported) {
                        ((CardView) videoDetail.videoDetailBinding.thirdPanel).setCardBackgroundColor(ContextColorHelper.getColor(videoDetail.getApplicationContext(), R.color.text_red));
                        videoDetail.videoDetailBinding.secondIcon.setImageResource(R.drawable.ic_reading_white_flag);
                    } else {
                        ((CardView) videoDetail.videoDetailBinding.thirdPanel).setCardBackgroundColor(ContextColorHelper.getColor(videoDetail.getApplicationContext(), R.color.white));
                        videoDetail.videoDetailBinding.secondIcon.setImageResource(R.drawable.ic_reading_flag);
                    }
                    BookMark bookMark = videoDetail.videoResponse.getBookMark();
                    Boolean bookMarked = bookMark != null ? bookMark.isBookMarked() : null;
                    Intrinsics.checkNotNull(bookMarked);
                    if (bookMarked) {
                        ((CardView) videoDetail.videoDetailBinding.fifthLayout).setCardBackgroundColor(ContextColorHelper.getColor(videoDetail.getApplicationContext(), R.color.colorPrimary));
                        videoDetail.videoDetailBinding.firstIcon.setImageResource(R.drawable.ic_reading_white_bookmark);
                    } else {
                        ((CardView) videoDetail.videoDetailBinding.fifthLayout).setCardBackgroundColor(ContextColorHelper.getColor(videoDetail.getApplicationContext(), R.color.white));
                        videoDetail.videoDetailBinding.firstIcon.setImageResource(R.drawable.ic_reading_bookmark);
                    }
                }
                ((ProgressHelper) ((DialogHolder) obj2).value).dismiss();
                return;
            case 4:
                // An empty subject list shows the placeholder image u and hides the recycler s.
                // Otherwise the reverse applies and the list is bound.
                SosFragment sosFragment = (SosFragment) obj3;
                sosFragment.sosSubjects = (List) obj;
                if (!(!sosFragment.sosSubjects.isEmpty())) {
                    ((ImageView) sosFragment.binding.u).setVisibility(View.VISIBLE);
                    ((RecyclerView) sosFragment.binding.s).setVisibility(View.GONE);
                } else {
                    ((ImageView) sosFragment.binding.u).setVisibility(View.GONE);
                    ((RecyclerView) sosFragment.binding.s).setVisibility(View.VISIBLE);
                    FragmentActivity fragmentActivity = sosFragment.requireActivity();
                    Intrinsics.checkNotNull(sosFragment.subjectName);
                    // The adapter is rebuilt on every response with the group summary from
                    // payload, and stored on the fragment for later access.
                    DaysAdapter daysParentAdapter = sosFragment.weekAdapter = new DaysAdapter(fragmentActivity, sosFragment.sosSubjects, sosFragment.subjectName, (SubjectActivityGroupSummary) obj2);
                    daysParentAdapter.dayLoader = new FragmentRef(sosFragment);
                    ((RecyclerView) sosFragment.binding.s).setAdapter(sosFragment.weekAdapter);
                    if (sosFragment.weekAdapter != null) {
                        // viewMode serves both as the highlighted row and as the adapter position
                        // to scroll to, so it must fall within the bounds of sosSubjects.
                        sosFragment.weekAdapter.expandedPosition = sosFragment.viewMode;
                    }
                    ((RecyclerView) sosFragment.binding.s).getLayoutManager().scrollToPosition(sosFragment.viewMode);
                    if (sosFragment.weekAdapter != null) {
                        // Redraws the rows so the new expandedPosition is reflected.
                        sosFragment.weekAdapter.notifyDataSetChanged();
                    }
                }
                ProgressHelper progressHelper = sosFragment.loadingDialog;
                if (progressHelper != null) {
                    progressHelper.dismiss();
                    return;
                }
                return;
            case 5:
                EditNoteSheet editNoteSheet = (EditNoteSheet) obj3;
                // A DismissSheetTask for the sheet is scheduled 100 ms later. Each call creates a
                // new java.util.Timer with its own background thread, cancelled once the task has
                // run, while the progress dialog closes right away.
                OneShotTimer.schedule(new DismissSheetTask(editNoteSheet, true, 0), 100L);
                ((ProgressHelper) ((DialogHolder) obj2).value).dismiss();
                return;
            default:
                ((ProgressHelper) obj3).dismiss();
                try {
                    // Keeps the JSONException handler valid for the compiler.
                    if (false) {
                        throw (JSONException) null;
                    }
                    RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) obj2;
                    // Same delayed DismissSheetTask as kind 5 but with 1 as its last argument. The
                    // progress helper has already been dismissed above.
                    OneShotTimer.schedule(new DismissSheetTask(ratingDialogFragment, true, 1), 100L);
                    return;
                } catch (JSONException e) {
                    StatsUtils.getInstance();
                    e.printStackTrace();
                    return;
                }

        }

    }
}
