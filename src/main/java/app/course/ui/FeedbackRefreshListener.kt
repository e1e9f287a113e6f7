/*
 * Refreshes a ContentFragment by column: the non-zero path clears the fragment's paging fields and
 * adapter, loads page 1 and then asks the host MainClass to reload note evaluations and content
 * formats.
 */
package app.course.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alrevia.kipslms.bottomBar.MainClass

class FeedbackRefreshListener(val fragment: ContentFragment, val column: Int) : SwipeRefreshLayout.OnRefreshListener {
    // Column 0 reloads the current page; any other column resets paging and reloads from the first page.
    override fun onRefresh() {
        when (column) {
            0 -> fragment.loadContent(fragment.currentPage, fragment.subjectId.toString())
            else -> {
                fragment.loadNotes = false
                fragment.currentPage = 1
                fragment.notesUploadAdapter = null
                fragment.firstLoad = true
                fragment.offset = 0
                fragment.loadContent(1, fragment.subjectId.toString())
                // Throws if the fragment's activity is not MainClass.
                val main = fragment.activity as MainClass
                main.loadUploadNotesEvaluations()
                main.loadUploadContentFormats()
            }
        }
    }
}
