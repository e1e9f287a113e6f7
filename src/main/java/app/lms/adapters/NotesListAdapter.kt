/*
 * Backs a paginated RecyclerView list that shows one of three kinds of rows: search results, saved
 * notes of one content, or saved notes of a subject. The constructor that runs fixes the mode. The
 * mode then picks which field holds the data, which layout createContentViewHolder inflates, and
 * how onBindContentViewHolder fills the matching holder. Rows attach click listeners that carry this
 * adapter and the row position. fetchNoteAt queues a remove-note request for a row, and removeAt
 * drops a row from its backing list and notifies the RecyclerView. The untyped fields are cast
 * back to their per-mode types at each use, so a field must only be read in the mode that fills
 * it.
 */
package app.lms.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c1

import app.dialogs.ProgressHelper
import app.lms.adapters.savednotes.SavedNotesClickListener
import app.lms.adapters.savednotes.SavedNotesViewHolder
import app.network.CandidateApi
import app.api.ApiCall
import app.network.RequestExecutor
import app.ui.callbacks.ClassCallback
import app.ui.course.CallbackDispatcher

import com.google.android.exoplayer2.audio.a_2
import com.alrevia.kipslms.R
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout
import com.alrevia.kipslms.models.responses.notes.ListOfNotes
import com.alrevia.kipslms.models.responses.search.SearchContent

import java.util.Locale

/**
 * Keeps one mode for its whole life, because mode, host and viewType are vals set once by
 * whichever constructor runs.
 */
class NotesListAdapter : PaginatedAdapter {
    // 0 = search results, 1 = saved notes of a content, 2 = saved notes of a subject
    val mode: Int
    /**
     * In modes 1 and 2 this is the activity used for progress dialogs; in mode 0 it is the search
     * result list itself, which the count and the mode 0 binding read.
     */
    @JvmField val host: Any?
    @JvmField var notes: Any? = null
    // Title in mode 1, program name in mode 0, deleted-item listener in mode 2
    @JvmField var title: Any? = null
    /**
     * Holds the saved-note list in mode 2; during mode 0 binding it is overwritten with the
     * formatted topic of the row being bound.
     */
    @JvmField var items: Any? = null
    /**
     * Set to the host activity only by the mode 2 constructor.
     */
    @JvmField var deletedItemListener: Any? = null

    /**
     * Always 1 in every mode, so getContentViewType reports a single content type.
     */
    val viewType: Int

    /**
     * Mode 2 puts the subject notes into items and also stores the host activity as the
     * deleted-item listener.
     */
    constructor(
        host: FragmentActivity?,
        list: ArrayList<ListOfNotes?>?,
        recyclerCallback: RecyclerView,
        layoutRefreshCallback: MySwipeRefreshLayout,
        hostCallback: PagingCallback
    ) : super(recyclerCallback, layoutRefreshCallback, hostCallback) {
        mode = 2
        this.host = host
        viewType = 1
        items = list
        this.deletedItemListener = host
    }

    /**
     * Mode 1 puts the notes of one content into notes and keeps a title alongside them.
     */
    constructor(
        host: FragmentActivity?,
        title: String?,
        list: ArrayList<ListOfNotes?>?,
        recyclerCallback: RecyclerView,
        layoutRefreshCallback: MySwipeRefreshLayout,
        hostCallback: PagingCallback
    ) : super(recyclerCallback, layoutRefreshCallback, hostCallback) {
        mode = 1
        this.host = host
        this.title = title
        notes = list
        viewType = 1
    }

    /**
     * Mode 0 stores the search result list as host, so this mode has no activity.
     */
    constructor(
        host: List<SearchContent?>?,
        recyclerCallback: RecyclerView,
        layoutRefreshCallback: MySwipeRefreshLayout,
        hostCallback: PagingCallback
    ) : super(recyclerCallback, layoutRefreshCallback, hostCallback) {
        mode = 0
        this.host = host
        viewType = 1
    }

    override fun getContentViewType(): Int {
        return viewType
    }

    /**
     * Counts the list that backs the current mode: items for 2, notes for 1, and host otherwise.
     */
    override fun getContentCount(): Int {
        return when (mode) {
            2 -> (items as ArrayList<ListOfNotes?>).size
            1 -> (notes as ArrayList<ListOfNotes?>).size
            else -> (host as List<SearchContent?>).size
        }
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            2 -> {
                val savedNotesViewHolder = holder as SavedNotesViewHolder
                // Every entry read here must be non-null because of the !! operator; in this
                // layout the note text is shown through savedIcon.
                val myNotes = (items as ArrayList<ListOfNotes?>)[position]!!.note.toString()
                savedNotesViewHolder.savedIcon.text = myNotes
                val currentTime = (items as ArrayList<ListOfNotes?>)[position]!!.currentTime.toString()
                savedNotesViewHolder.timeView.text = currentTime
                // The content type picks the row behaviour. The first kind shows the time and
                // makes the card clickable with action 0, and the second hides the time. Any other
                // value leaves whatever visibility the recycled holder already had.
                if ((items as ArrayList<ListOfNotes?>)[position]!!.contentType
                        ?.toInt() == a_2.a(1)
                ) {
                    savedNotesViewHolder.timeView.visibility = View.VISIBLE
                    savedNotesViewHolder.cardView.isClickable = true
                    savedNotesViewHolder.cardView.isFocusable = true
                    savedNotesViewHolder.cardView.setOnClickListener(SavedNotesClickListener(this, position, 0))
                } else if ((items as ArrayList<ListOfNotes?>)[position]!!.contentType
                        ?.toInt() == a_2.a(2)
                ) {
                    savedNotesViewHolder.timeView.visibility = View.GONE
                }
                // Heading and description get actions 1 and 2 on every row, whatever the content
                // type.
                savedNotesViewHolder.headingView.setOnClickListener(SavedNotesClickListener(this, position, 1))
                savedNotesViewHolder.descriptionView.setOnClickListener(SavedNotesClickListener(this, position, 2))
            }
            1 -> {
                val holder_ = holder as NoteViewHolder
                val title = (notes as ArrayList<ListOfNotes?>)[position]!!.contentTitle.toString()
                val body = (notes as ArrayList<ListOfNotes?>)[position]!!.note.toString()
                val timeElapsed =
                    (notes as ArrayList<ListOfNotes?>)[position]!!.currentTime
                holder_.timeView.text = timeElapsed
                // Uppercases only the first character and lowercases the rest, so "INTRO to CELLS"
                // becomes "Intro to cells"; an empty title stays empty.
                holder_.headingView.text =
                    title.take(1).uppercase(Locale.ROOT) + title.drop(1).lowercase(Locale.ROOT)
                // An empty body leaves the description view as it was and also skips substring on
                // an empty string.
                if (body != "") {
                    holder_.descriptionView.text =
                        body.substring(0, 1).uppercase(Locale.ROOT) + body.substring(1).lowercase(Locale.ROOT)
                }
                // Any type other than the second kind, null included, gets the video icon and a
                // visible time.
                if ((notes as ArrayList<ListOfNotes?>)[position]!!.contentType
                        ?.toInt() != a_2.a(2)
                ) {
                    holder_.savedIcon.setImageResource(R.drawable.ic_blue_video)
                    holder_.timeView.visibility = View.VISIBLE
                } else {
                    holder_.savedIcon.setImageResource(R.drawable.ic_blue_reading)
                    holder_.timeView.visibility = View.GONE
                }
                // Action codes 0, 1 and 2 tell the shared listener class which control was tapped
                // on this row.
                holder_.deleteButton.setOnClickListener(NoteActionListener(this, position, 0))
                holder_.editButton.setOnClickListener(NoteActionListener(this, position, 1))
                holder_.cardView.setOnClickListener(NoteActionListener(this, position, 2))
            }
            0 -> {
                val holder_ = holder as LockedHeadingViewHolder
                // Stays empty unless program, subject and topic are all present.
                var headingFiletered = ""
                if ((host as List<SearchContent?>)[position]!!.programName != null
                    && host[position]!!.subjectName != null
                    && host[position]!!.topicName != null
                ) {
                    // Title, notes and items serve here as scratch storage for the formatted
                    // program, subject and topic of the row being bound.
                    val title0 =
                        host[position]!!.programName.toString()
                    title =
                        title0.take(1).uppercase(Locale.ROOT) + title0.drop(1)
                            .lowercase(
                                Locale.ROOT
                            )
                    val title1 =
                        host[position]!!.subjectName.toString()
                    notes =
                        title1.take(1).uppercase(Locale.ROOT) + title1.drop(1)
                            .lowercase(
                                Locale.ROOT
                            )
                    val title2 =
                        host[position]!!.topicName.toString()
                    val topic =
                        title2.take(1).uppercase(Locale.ROOT) + title2.drop(1)
                            .lowercase(
                                Locale.ROOT
                            )
                    items = topic
                    // For program PHYSICS, subject optics and topic LENSES, the heading reads
                    // "Physics/Optics/Lenses".
                    headingFiletered =
                        (title as String) + "/" + (notes as String) + "/" + topic
                }
                holder_.titleView.text = headingFiletered
                // Content type 1 uses the video background; anything else, null included, uses the
                // reading one.
                if (host[position]!!.contentType
                        ?.toInt() == 1
                ) {
                    holder_.iconView.setImageResource(R.drawable.ic_background_video)
                } else {
                    holder_.iconView.setImageResource(R.drawable.ic_background_reading)
                }
                val authorizedRecord = host[position]!!.authorizedRecord
                // A record value of "NO" in any letter case marks the row locked. Any other value,
                // null included, leaves it unlocked, because the nullable String equals extension
                // returns false for null.
                val recordLocked = authorizedRecord.equals("NO", false)
                val icon = holder_.lockIconView
                val locked = holder_.lockedView
                val card = holder_.searchCard

                // Locked rows show both lock views and turn off the card's clickable and focusable
                // flags.
                if (recordLocked) {
                    locked.visibility = View.VISIBLE
                    icon.visibility = View.VISIBLE
                    card.isClickable = false
                    card.isFocusable = false
                    if (host[position]!!.topicName != null) {
                        // Items is set to this row's formatted topic.
                        val title3 =
                            host[position]!!.topicName.toString()
                        items = title3.take(1).uppercase(Locale.ROOT) + title3.drop(1).lowercase(Locale.ROOT)
                        holder_.descriptionView.text = items as String?
                    }
                } else {
                    card.isClickable = true
                    card.isFocusable = true
                    locked.visibility = View.GONE
                    icon.visibility = View.GONE
                    // Only unlocked rows get a card click listener, with action 0.
                    card.setOnClickListener(PositionClickListener(this, position, 0))
                }
            }
        }
    }

    /**
     * Inflates the current mode's layout without attaching it to parent, since the RecyclerView
     * attaches the row itself.
     */
    override fun createContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return when (mode) {
            2 -> {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.subject_notes_layout, parent, false)
                SavedNotesViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.list_of_saved_notes, parent, false)
                NoteViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.ask_result_layout, parent, false)
                LockedHeadingViewHolder(view)
            }
        }
    }

    /**
     * Shows a progress dialog on the host, then queues a remove-note request for the row's
     * candidateNoteId. The callback is built with this adapter, the position, the dialog and code
     * 1 in mode 1 or 3 otherwise.
     */
    fun fetchNoteAt(position: Int) {
        when (mode) {
            1 -> {
                // Host is cast to an Activity, which the mode 1 and 2 constructors supply.
                val Hprogress = ProgressHelper(host as Activity)
                Hprogress.show()
                val taskCall =
                    ApiCall(ClassCallback(this, position, Hprogress, 1))
                RequestExecutor.enqueue(
                    taskCall,
                    (taskCall.api as CandidateApi).removeNote(
                        (notes as ArrayList<ListOfNotes?>)[position]?.candidateNoteId!!
                    )
                )
            }
            else -> {
                val progress = ProgressHelper(host as Activity)
                progress.show()
                val taskCall =
                    ApiCall(ClassCallback(this, position, progress, 3))
                RequestExecutor.enqueue(
                    taskCall,
                    (taskCall.api as CandidateApi).removeNote(
                        (items as ArrayList<ListOfNotes?>)[position]?.candidateNoteId!!
                    )
                )
            }
        }
    }

    /**
     * Drops the row from the backing list, tells the deleted-item listener, then notifies the
     * RecyclerView in two steps.
     */
    fun removeAt(position: Int) {
        when (mode) {
            1 -> {
                (notes as ArrayList<ListOfNotes?>?)?.size!!
                (notes as ArrayList<ListOfNotes?>?)?.removeAt(position)
                (notes as ArrayList<ListOfNotes?>?)?.size!!
                (deletedItemListener as CallbackDispatcher).onItemDeleted()
                // notifyItemRemoved animates the removal. The range change that follows rebinds
                // the rows after it, since their click listeners captured their old positions. For
                // example, with 5 notes and position 2 the list shrinks to 4, and rows are rebound
                // from index 2 on.
                notifyItemRemoved(position)

                val numberofitemsafteritemremoved = (notes as ArrayList<ListOfNotes?>?)?.size!!
                notifyItemRangeChanged(position, numberofitemsafteritemremoved)
            }
            else -> {
                (items as ArrayList<ListOfNotes?>).size
                (items as ArrayList<ListOfNotes?>).removeAt(position)
                (items as ArrayList<ListOfNotes?>).size
                (title as CallbackDispatcher).onItemDeleted()
                // Uses the same notification order as mode 1, with the new size taken from items.
                notifyItemRemoved(position)

                val numberofitemsafteritemremoved = (items as ArrayList<ListOfNotes?>).size
                notifyItemRangeChanged(position, numberofitemsafteritemremoved)
            }
        }
    }

}
