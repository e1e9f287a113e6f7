/*
 * Stand-in of the meeting SDK's session files list, for building and running without the SDK:
 * only its row model. The list itself belongs to the SDK's files screen, which is not here.
 */
package us.zoom.proguard

class SessionFilesAdapter private constructor() {

    class Data private constructor() {

        /**
         * One row: type 0 a section header (label is its text), 1 an item, 2 the footer (with or
         * without a loading spinner), 3 the history storage notice (label is the session id).
         */
        class ListItem(
            val type: Int,
            val label: String? = null,
            val item: SessionFileItem? = null,
            val showLoading: Boolean = false
        )
    }
}
