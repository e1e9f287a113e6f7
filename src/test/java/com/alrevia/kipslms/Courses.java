/*
 * Signs the student in on the sign-in screen and opens the first course's home from the course
 * list, as a user does before any course screen; the tests start their screens from that home.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.bottomBar.MainClass;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

final class Courses {
    private Courses() {
    }

    static MainClass home() {
        return home(0);
    }

    /** Opens the course at the given position of the course list. */
    static MainClass home(int position) {
        MainActivity main = (MainActivity) AppRunner.signIn("student", "secret123");
        assertNotNull("not signed in", main);
        RecyclerView list = main.findViewById(R.id.rv_courses);
        assertTrue(AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cell).performClick();
        Activity home = AppRunner.next(main, 3000);
        assertNotNull("no course home", home);
        return (MainClass) home;
    }

    /** Picks the item in the course home's toolbar menu, as a user does; returns the screen it shows. */
    static <T extends Fragment> T menu(MainClass home, int item) {
        AppRunner.await(() -> home.toolbar.getMenu().findItem(item) != null, 2000);
        home.toolbar.getMenu().performIdentifierAction(item, 0);
        AppRunner.await(() -> false, 300);
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.fl_course_home);
    }
}
