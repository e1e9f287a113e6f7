/*
 * Checks the course home's navigation. A bottom-bar tab swaps the fragment in fl_course_home, and
 * a tab the course's package lacks is turned away with a dialog while the current fragment stays.
 * Pull-to-refresh on the subject and quiz lists fetches them again. The refresh tests call the
 * SwipeRefreshLayout's listener directly, read by reflection from its mListener field. They use
 * the profile picture in UserSession as a marker that the profile reload from the same pull has
 * come back.
 */
package com.alrevia.kipslms;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrevia.kipslms.bottomBar.MainClass;
import com.alrevia.kipslms.models.custom.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.sos.ChildSubjectsFragment;
import app.ui.course.QuizFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseHomeNavigationTest {
    /**
     * True once anything other than the "reloading" marker has been written over the profile
     * picture, which the refresh tests set just before the pull.
     */
    private static boolean profileReloaded() {
        return !"reloading".equals(UserSession.Companion.singleton().getUserProfilePicture());
    }

    @Test
    public void aTabOfTheBottomBarLoadsItsFragment() {
        MainClass home = Courses.home();
        // The condition never holds, so this only pauses to let the first fragment settle before
        // the tab changes.
        AppRunner.await(() -> false, 500);
        home.bottomNavigation.setSelectedItemId(R.id.quiz_menu);
        AppRunner.await(() -> false, 1000);
        Fragment quiz = home.getSupportFragmentManager().findFragmentById(R.id.fl_course_home);
        assertTrue(String.valueOf(quiz), quiz instanceof QuizFragment);
        RecyclerView list = ((QuizFragment) quiz).binding.itemList;
        // QuizTest.laidOut gives the list laid-out rows, and the dump is searched for a quiz title
        // for up to 10 s while the quiz reply arrives.
        assertTrue(AppRunner.await(() -> AppRunner.dump(QuizTest.laidOut(list)).contains("Cell Division Quiz"), 10000));
    }

    @Test
    public void aTabThatThePackageLacksIsRefused() {
        // The second course's package has no teacher support (feature 8).
        MainClass home = Courses.home(1);
        AppRunner.await(() -> false, 500);
        // The fragment shown before the tap is kept so that assertSame can prove the refused tab
        // did not replace it.
        Fragment subjects = home.getSupportFragmentManager().findFragmentById(R.id.fl_course_home);
        home.bottomNavigation.setSelectedItemId(R.id.chat_menu);
        AppRunner.await(() -> false, 500);
        assertEquals(home.getString(R.string.current_package), AppRunner.dialogMessage());
        assertSame(subjects, home.getSupportFragmentManager().findFragmentById(R.id.fl_course_home));
    }

    @Test
    public void pullingTheSubjectListDownReloadsIt() {
        Courses.home();
        assertTrue(AppRunner.await(() -> ChildSubjectsFragment.current != null && ChildSubjectsFragment.current.recyclerView != null
                && ChildSubjectsFragment.current.recyclerView.getChildCount() > 1, 10000));
        SwipeRefreshLayout swipe = ChildSubjectsFragment.current.swipeRefresh;
        assertTrue(AppRunner.await(() -> !swipe.isRefreshing(), 5000));
        // Calling the listener taken from this field runs the same reload a drag would, without
        // simulating the gesture.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        // Emptied first, so that only a new request fills the list again.
        ChildSubjectsFragment.current.subjectList.clear();
        // The pull reloads the user's profile too; the test ends once that reply has landed.
        UserSession.Companion.singleton().setUserProfilePicture("reloading");
        // The spinner is switched on by hand, as a drag would, so waiting for it to turn off shows
        // the reload has ended.
        swipe.setRefreshing(true);
        listener.onRefresh();
        // All four must hold together: spinner off, list refilled, more than one row bound, and
        // the profile reply landed.
        assertTrue(AppRunner.await(() -> !swipe.isRefreshing() && !ChildSubjectsFragment.current.subjectList.isEmpty()
                && ChildSubjectsFragment.current.recyclerView.getChildCount() > 1 && profileReloaded(), 10000));
    }

    @Test
    public void pullingTheQuizListDownReloadsIt() {
        MainClass home = Courses.home();
        home.bottomNavigation.setSelectedItemId(R.id.quiz_menu);
        AppRunner.await(() -> false, 500);
        QuizFragment quizzes = (QuizFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_course_home);
        SwipeRefreshLayout swipe = quizzes.swipeRefreshHelper.swipeRefreshLayout;
        // Waits for the first load to finish before pulling, so its reply cannot be mistaken for
        // the reload.
        assertTrue(AppRunner.await(() -> quizzes.quizzes != null && !swipe.isRefreshing(), 10000));
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        // Emptied first, so that only a new request fills the list again.
        quizzes.quizzes.clear();
        // The pull reloads the user's profile too; the test ends once that reply has landed.
        UserSession.Companion.singleton().setUserProfilePicture("reloading");
        swipe.setRefreshing(true);
        listener.onRefresh();
        assertTrue(AppRunner.await(() -> quizzes.quizzes != null && !quizzes.quizzes.isEmpty() && !swipe.isRefreshing() && profileReloaded(), 10000));
    }
}
