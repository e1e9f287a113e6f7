/*
 * Hosts a two-tab screen whose tab views, the binding's myClassesText and upcomingClassesText,
 * decide which child fragment goes into the fl_live_lecture container. onCreateView inflates the layout, builds
 * the binding, sends both tabs' clicks to onClick and opens SubscribedClasses as the starting
 * content. Each tab's clickable flag is the shared selection state: the selected tab is made
 * non-clickable and the other clickable, and updateTabColors reads only the my-classes tab's flag
 * to paint both tabs. Every method that touches the binding must run after onCreateView, or it throws.
 */
package app.topics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.layout.binding.FragmentParentLiveLectureBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.viewbinding.ViewBindings;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.bottomBar.menu.liveLecture.SubscribedClasses;

import kotlin.jvm.internal.Intrinsics;
import graphics.DrawableTint;
import colors.ContextColorHelper;
import app.content.AppContextHolder;

public final class ParentLiveLectureFragment extends Fragment implements View.OnClickListener {
    public static ParentLiveLectureFragment instance;
    /**
     * Set once in onCreateView. Every reader checks it for null and throws
     * UninitializedPropertyAccessException instead of going on, so no method here may run before
     * the view exists.
     */
    public FragmentParentLiveLectureBinding binding;

    /**
     * Builds a transaction on this fragment's child fragment manager, aimed at container
     * R.id.fl_live_lecture. addToBackStack("") is called only when addToBackStack is true, and
     * every call in this file passes false.
     */
    public final void openFragment(Fragment fragment, boolean addToBackStack) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack("");
        }
        transaction.replace(R.id.fl_live_lecture, fragment, null);
        transaction.commit();
    }

    /**
     * Paints both tabs from the my-classes tab's clickable flag alone, so callers must set both
     * flags before calling. Example: after showMyClasses, the my-classes tab is non-clickable, so
     * the else branch runs. It gives that tab a colorPrimary background with white text, and the
     * upcoming tab a white background with hint-coloured text.
     */
    public final void updateTabColors() {
        FragmentParentLiveLectureBinding stateBinding = this.binding;
        if (stateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
            throw null;
        }
        // A clickable my-classes tab means the upcoming tab is selected. The my-classes tab is
        // painted white with hint text, and the upcoming tab gets colorPrimary with white text.
        if (stateBinding.myClassesText.isClickable()) {
            FragmentParentLiveLectureBinding myBackgroundBinding = this.binding;
            if (myBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                throw null;
            }
            Drawable background = myBackgroundBinding.myClassesText.getBackground();
            // The background drawable must exist. A view without one throws here from the null
            // check before any colour is changed.
            Intrinsics.checkNotNull(background);
            Context context = requireContext();
            Object contextHolder = AppContextHolder.lock;
            DrawableTint.tint(background, ContextColorHelper.getColor(context, R.color.white));
            FragmentParentLiveLectureBinding myTextBinding = this.binding;
            if (myTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                throw null;
            }
            myTextBinding.myClassesText.setTextColor(ContextColorHelper.getColor(requireContext(), R.color.edittext_hint_color));
            FragmentParentLiveLectureBinding upcomingBackgroundBinding = this.binding;
            if (upcomingBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                throw null;
            }
            Drawable background2 = upcomingBackgroundBinding.upcomingClassesText.getBackground();
            Intrinsics.checkNotNull(background2);
            DrawableTint.tint(background2, ContextColorHelper.getColor(requireContext(), R.color.colorPrimary));
            FragmentParentLiveLectureBinding upcomingTextBinding = this.binding;
            if (upcomingTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                throw null;
            }
            upcomingTextBinding.upcomingClassesText.setTextColor(ContextColorHelper.getColor(requireContext(), R.color.white));
        } else {
            // Mirror of the first branch with the two tabs' colours exchanged, so the my-classes tab shows as the
            // selected tab.
            FragmentParentLiveLectureBinding myBackgroundBinding = this.binding;
            if (myBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                throw null;
            }
            Drawable background3 = myBackgroundBinding.myClassesText.getBackground();
            Intrinsics.checkNotNull(background3);
            Context context2 = requireContext();
            Object contextHolder = AppContextHolder.lock;
            DrawableTint.tint(background3, ContextColorHelper.getColor(context2, R.color.colorPrimary));
            FragmentParentLiveLectureBinding myTextBinding = this.binding;
            if (myTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                throw null;
            }
            myTextBinding.myClassesText.setTextColor(ContextColorHelper.getColor(requireContext(), R.color.white));
            FragmentParentLiveLectureBinding upcomingBackgroundBinding = this.binding;
            if (upcomingBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                throw null;
            }
            Drawable background4 = upcomingBackgroundBinding.upcomingClassesText.getBackground();
            Intrinsics.checkNotNull(background4);
            DrawableTint.tint(background4, ContextColorHelper.getColor(requireContext(), R.color.white));
            FragmentParentLiveLectureBinding upcomingTextBinding = this.binding;
            if (upcomingTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                throw null;
            }
            upcomingTextBinding.upcomingClassesText.setTextColor(ContextColorHelper.getColor(requireContext(), R.color.edittext_hint_color));
        }
    }

    /**
     * Selects the my-classes tab: opens a new SubscribedClasses, makes it non-clickable and the
     * upcoming tab clickable, then recolours. The flags are written before updateTabColors because that method reads them.
     */
    public final void showMyClasses() {
        openFragment(new SubscribedClasses(), false);
        FragmentParentLiveLectureBinding myBinding = this.binding;
        if (myBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
            throw null;
        }
        myBinding.myClassesText.setClickable(false);
        FragmentParentLiveLectureBinding upcomingBinding = this.binding;
        if (upcomingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
            throw null;
        }
        upcomingBinding.upcomingClassesText.setClickable(true);
        updateTabColors();
    }

    /**
     * Hands an Android View visibility constant straight to the instruction bar. Like the other
     * binding users, it throws if called before onCreateView.
     */
    public final void setInstructionBarVisibility(int visibility) {
        FragmentParentLiveLectureBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.instructionBar.setVisibility(visibility);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
            throw null;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null view becomes a null id, which matches neither tab, so the click is ignored. Any
        // id other than the two tab ids is ignored too.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.tv_my_classes) {
            // Selects the upcoming tab: opens a new TopicTypesFragment and flips the flags that showMyClasses
            // sets, then recolours.
            if (valueOf != null && valueOf.intValue() == R.id.tv_upcoming_classes) {
                openFragment(new TopicTypesFragment(), false);
                FragmentParentLiveLectureBinding myBinding = this.binding;
                if (myBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                    throw null;
                }
                myBinding.myClassesText.setClickable(true);
                FragmentParentLiveLectureBinding upcomingBinding = this.binding;
                if (upcomingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                    throw null;
                }
                upcomingBinding.upcomingClassesText.setClickable(false);
                updateTabColors();
                return;
            }
            return;
        }
        // Only a tv_my_classes click reaches this call.
        showMyClasses();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent and without attaching. The fragment framework attaches the
        // returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_parent_live_lecture, (ViewGroup) null, false);
        // missingId is moved forward before each lookup, so a null lookup names the first view the
        // layout lacks. Example: if fl_live_lecture and ll_instruction_bar are found but
        // ll_my_classes is not, missingId holds R.id.ll_my_classes, and the exception message ends
        // with that id's resource name.
        int missingId = R.id.fl_live_lecture;
        FrameLayout liveLectureFrame = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_live_lecture);
        if (liveLectureFrame != null) {
            missingId = R.id.ll_instruction_bar;
            LinearLayoutCompat instructionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.ll_instruction_bar);
            if (instructionBar != null) {
                missingId = R.id.ll_my_classes;
                LinearLayoutCompat myClassesLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.ll_my_classes);
                if (myClassesLayout != null) {
                    missingId = R.id.tv_my_classes;
                    AppCompatTextView myClassesText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_my_classes);
                    if (myClassesText != null) {
                        missingId = R.id.tv_upcoming_classes;
                        AppCompatTextView upcomingClassesText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_upcoming_classes);
                        if (upcomingClassesText != null) {
                            // The binding is created only after all five lookups returned non-null
                            // views.
                            this.binding = new FragmentParentLiveLectureBinding((ConstraintLayout) inflate, liveLectureFrame, instructionBar, myClassesLayout, myClassesText, upcomingClassesText, 3);
                            this.binding.myClassesText.setOnClickListener(this);
                            FragmentParentLiveLectureBinding listenerBinding = this.binding;
                            if (listenerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                                throw null;
                            }
                            listenerBinding.upcomingClassesText.setOnClickListener(this);
                            FragmentParentLiveLectureBinding myClickBinding = this.binding;
                            if (myClickBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                                throw null;
                            }
                            myClickBinding.myClassesText.setClickable(false);
                            FragmentParentLiveLectureBinding upcomingClickBinding = this.binding;
                            if (upcomingClickBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                                throw null;
                            }
                            upcomingClickBinding.upcomingClassesText.setClickable(true);
                            Activity activity = getActivity();
                            if (activity != null) {
                                Intent intent = activity.getIntent();
                                if (intent != null) {
                                    intent.getStringExtra("course");
                                }
                            }
                            FragmentParentLiveLectureBinding myResetBinding = this.binding;
                            if (myResetBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                                throw null;
                            }
                            myResetBinding.myClassesText.setClickable(false);
                            FragmentParentLiveLectureBinding upcomingResetBinding = this.binding;
                            if (upcomingResetBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                                throw null;
                            }
                            upcomingResetBinding.upcomingClassesText.setClickable(true);
                            updateTabColors();
                            // The first content is opened after the colours are set. It is the
                            // same fragment type that showMyClasses opens, with no back-stack
                            // entry.
                            openFragment(new SubscribedClasses(), false);
                            FragmentParentLiveLectureBinding rootBinding = this.binding;
                            if (rootBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentLiveLectureBinding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout = rootBinding.root;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "fragmentLiveLectureBinding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // full resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
