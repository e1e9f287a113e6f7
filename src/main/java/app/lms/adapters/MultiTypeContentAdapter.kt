/*
 * Shows one list of items in a paginated RecyclerView, in one of three modes fixed at
 * construction: miscellaneous videos, saved bookmarks, or upcoming classes. adapterType picks the
 * layout and view holder made in createContentViewHolder and also the holder cast and item type
 * read in onBindContentViewHolder, so the list contents must match the mode. Taps call back into the
 * adapter through PositionClickListener or ItemClickListener, carrying the row position and a
 * numeric action code. Only the video mode releases the player when the adapter is detached.
 */
package app.lms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c1
import app.lordaVik.UpcomingClassViewHolder
import app.stats.StatsUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.alrevia.kipslms.R
import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout
import com.alrevia.kipslms.models.responses.bookmark.BookMarkResponse
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClass
import com.alrevia.kipslms.models.responses.miscellaneousVideos.MiscContent
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

class MultiTypeContentAdapter : PaginatedAdapter {
    @JvmField
    val context: Context?

    // 0 = miscellaneous videos, 1 = saved bookmarks, anything else = upcoming classes
    @JvmField
    val adapterType: Int
    /**
     * This constructor always sets bookmark mode, whatever the list holds.
     */
    constructor(
        context: Context?,
        items: ArrayList<*>?,
        recyclerView: RecyclerView,
        swipeRefreshLayout: MySwipeRefreshLayout,
        mOnLoadMoreListener: c1?,
    ) : super(recyclerView, swipeRefreshLayout, mOnLoadMoreListener) {
        this.context = context
        // The caller's list is kept by reference, not copied here.
        mValues = items
        adapterType = 1    // saved bookmarks
    }


    /**
     * The mode comes from the caller; 0 and 1 pick videos and bookmarks, and every other value,
     * including negatives, picks upcoming classes.
     */
    constructor(
        context: Context?,
        items: ArrayList<*>?,
        recyclerView: RecyclerView,
        swipeRefreshLayout: MySwipeRefreshLayout,
        pagingCallback: PagingCallback?,
        adapterTypeValue: Int,
    ) : super(recyclerView, swipeRefreshLayout, pagingCallback) {
        this.context = context
        mValues = items
        adapterType = adapterTypeValue
    }

    /**
     * Every element must be of the type the mode expects (MiscContent, BookMarkResponse or
     * UpcomingClass), because binding casts each one and a mismatch throws ClassCastException.
     */
    @JvmField
    val mValues: List<*>?
    @JvmField
    val spanCount = 1
    /**
     * Never assigned in this class; whatever player is set from outside is released on detach in
     * video mode.
     */
    @JvmField
    var player: ExoPlayer? = null
    /**
     * Overwritten by every upcoming-class bind that has a non-null description, so it holds the
     * last one bound, not one tied to any row.
     */
    @JvmField
    var lastDescription: String? = null
    /**
     * Set by the screen that owns the list; row taps hand it to their handler, which casts it to
     * what the mode expects: a PagingListener for videos, a BookmarkClickHandler for bookmarks or
     * an UpcomingClassesHolder for upcoming classes.
     */
    @JvmField
    var itemClickListener: Any? = null
    /**
     * Set by the bookmark screen; told when a bookmark row has been removed.
     */
    @JvmField
    var deletedItemListener: Any? = null


    /**
     * Every mode returns the list size; the list must be non-null by now or the !! throws.
     */
    override fun getContentCount(): Int {
        return when (adapterType) {
            0 ->
                mValues!!.size
            else -> {
                mValues!!.size
            }
        }
    }

    override fun getContentViewType(): Int {
        return spanCount
    }

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder?, Position: Int) {
        when (adapterType) {
            0 -> {
                val videoCountViewHolder = viewHolder as VideoCountViewHolder
                val imageUrl = try {
                    URL((mValues!![Position] as MiscContent).thumbnail)
                } catch (e: MalformedURLException) {
                    null
                }
                val videoTitle = (mValues!![Position] as MiscContent).title
                videoCountViewHolder.videoCountView!!.text = videoTitle
                Glide.with(context!!)
                    .load(imageUrl?.let { StatsUtils.buildRequest(it.toString()) })
                    .centerCrop()
                    .into(videoCountViewHolder.thumbnailView!!)

                // Code 4 marks this tap for the listener; the code and the position are both
                // passed on.
                videoCountViewHolder.thumbnailView!!.setOnClickListener(
                    PositionClickListener(
                        this,
                        Position, 4
                    )
                )
            }
            1 -> {
                val bookMarkViewHolder = viewHolder as BookmarkViewHolder
                // A string template turns a null field into the text "null", so these values are
                // never null.
                val title =
                    "${(mValues as ArrayList<BookMarkResponse>)[Position].contentTitle}"
                val dateTime =
                    "${mValues[Position].createdDateLabel}"
                // The first character is upper-cased and the rest lower-cased, e.g. "sAVED nOTES"
                // becomes "Saved notes"; an empty value stays empty.
                val capTitle = title.take(1)
                    .uppercase(Locale.ROOT) + title.drop(1).lowercase(
                    Locale.ROOT
                )
                val capDate = dateTime.take(1)
                    .uppercase(Locale.ROOT) + dateTime.drop(1).lowercase(
                    Locale.ROOT
                )

                bookMarkViewHolder.headingText!!.text = capTitle
                bookMarkViewHolder.dateText!!.text = capDate
                // The type is compared as text, so a number 2 or a string "2" both give the
                // reading icon, and any other value, null included, gives the video icon.
                when ("${mValues[Position].activityType}") {
                    "2" -> bookMarkViewHolder.bookmarkIcon!!.setImageResource(R.drawable.ic_background_reading)
                    else -> bookMarkViewHolder.bookmarkIcon!!.setImageResource(R.drawable.ic_background_video)
                }

                // Delete and card taps share the position but send codes 0 and 1 so the listener
                // can tell them apart.
                bookMarkViewHolder.deleteIcon!!.setOnClickListener(
                    ItemClickListener(
                        this,
                        Position, 0
                    )
                )

                bookMarkViewHolder.cardView!!.setOnClickListener(
                    ItemClickListener(
                        this,
                        Position, 1
                    )
                )
            }
            else -> {
                val discussionItemViewHolder = viewHolder as UpcomingClassViewHolder
                val title = "${(mValues as ArrayList<UpcomingClass>)[Position].topic}"
                val description =
                    mValues[Position].description
                // The description view is hidden on every bind; when a description exists its text
                // is still filled in and kept in lastDescription.
                discussionItemViewHolder.descriptionText!!.visibility = View.GONE
                if (description != null) {
                    lastDescription =
                        "${mValues[Position].description}"
                    discussionItemViewHolder.descriptionText!!.text = lastDescription
                }
                discussionItemViewHolder.topicText!!.text = title
                discussionItemViewHolder.actionView!!.setOnClickListener(
                    PositionClickListener(
                        this,
                        Position, 16
                    )
                )
            }
        }
    }

    /**
     * In video mode the layout manager's views are also removed and the player released, after the
     * superclass detach runs.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (adapterType) {
            0 -> {
                super.onDetachedFromRecyclerView(recyclerView)
                recyclerView.layoutManager?.removeAllViews()
                player?.release()
            }
            else -> {
                super.onDetachedFromRecyclerView(recyclerView)
            }
        }
    }

    /**
     * Each mode's layout and holder here must match the cast in onBindContentViewHolder for the same
     * mode.
     */
    override fun createContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        when (adapterType) {
            0 -> {
                val view: View = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.miscellaneous_videos_layout, parent, false)
                return VideoCountViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.saved_bookmarks, parent, false)
                return BookmarkViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.upcoming_classes_layout, parent, false)
                return UpcomingClassViewHolder(view)
            }

        }
    }
}
