/*
 * Signs the student in on the sign-in screen and opens the first course's home from the course
 * list, as a user does before any course screen; the tests start their screens from that home.
 */
package com.alrevia.kipslms;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.activities.MainActivity;
import com.alrevia.kipslms.bottomBar.MainClass;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

final class Courses {
    private Courses() {
    }

    static MainClass home() {
        MainActivity main = (MainActivity) AppRunner.signIn("student", "secret123");
        assertNotNull("not signed in", main);
        RecyclerView list = main.findViewById(R.id.rv_courses);
        assertTrue(AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cell).performClick();
        Activity home = AppRunner.next(main, 3000);
        assertNotNull("no course home", home);
        return (MainClass) home;
    }
}
