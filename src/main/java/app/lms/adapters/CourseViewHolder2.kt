/*
 * Holds the course name and expiry date text views of one course row, looked up once when the
 * holder is created.
 */
package app.lms.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alrevia.kipslms.R

class CourseViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val courseNameView = view.findViewById<View>(R.id.tv_course_name) as AppCompatTextView
    @JvmField val expiryDateView = view.findViewById<View>(R.id.tv_course_expiry_date) as AppCompatTextView
}
