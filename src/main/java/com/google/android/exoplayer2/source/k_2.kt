/*
 * Lets one class stand in for many callback interfaces from the media, view, input, navigation,
 * rating, fragment-result and activity-result APIs, so an instance can be registered wherever any
 * of them is expected. Each instance holds a target object and an integer kind. Every callback
 * casts target to the type it needs and forwards to it or drives it, so whoever builds an instance
 * must pair the target with the callback it registers for, or the cast throws ClassCastException.
 * Only the extractor factory and the refresh handler read kind to pick a branch. No state is kept
 * beyond the two constructor fields.
 */
package com.google.android.exoplayer2.source

import android.app.Activity
import android.content.ClipData
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sos.ChildSubjectsFragment
import app.sos.SubjectsFragment
import app.bottomsheet.NotesBottomSheet
import app.bottomsheet.RatingDialogFragment
import app.callbacks.ApiResponseCallback
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.navigation.NavigationBarView
import com.alrevia.kipslms.R
import com.alrevia.kipslms.activities.MainActivity
import com.alrevia.kipslms.activities.NotificationsActivity
import com.alrevia.kipslms.activities.SearchResultActivity
import com.alrevia.kipslms.activities.SplashActivity
import com.alrevia.kipslms.activities.UpcomingClassesScheduleActivity
import com.alrevia.kipslms.activities.sosDetail.VideoDetail
import com.alrevia.kipslms.bottomBar.MainClass
import com.alrevia.kipslms.bottomBar.menu.liveLecture.SubscribedClasses
import com.alrevia.kipslms.bottomBar.menu.stats.QuizAndAssignmentActivity
import com.alrevia.kipslms.models.custom.UserSession
import com.alrevia.kipslms.ratingBar.CustomRatingBar
import com.belrozo.videobox.IMActivity
import com.belrozo.videobox.view.mm.MMSessionFilesFragment
import com.belrozo.videobox.view.mm.n_2
import app.dialogs.MessageDialog
import app.course.ui.BookmarkFragment
import app.course.ui.FeedbackFragment
import app.course.ui.MiscellaneousFragment
import app.course.ui.NotesFragment
import app.topics.UpcomingClassesFragment
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.CoursesResponseCallback
import app.ui.course.LeaderBoardFragment
import app.ui.course.LeaderBoardFragment2
import app.ui.course.QuizFragment
import app.network.CandidateApi
import rating.OnRatingChangeListener
import app.api.ApiCall
import us.zoom.proguard.wy

/**
 * One listener object for many callbacks; [kind] selects the branch and [target] is the object it acts on.
 */
class k_2(@JvmField val target: Any, @JvmField val kind: Int) :
    ProgressiveMediaExtractor.Factory,
    DrmSessionManagerProvider,
    InputConnectionCompat.OnCommitContentListener,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    AccessibilityViewCommand,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult>, StyledPlayerControlView.OnFullScreenModeChangedListener,
    NavigationBarView.OnItemSelectedListener,
    OnRatingChangeListener, FragmentResultListener, wy
{
    // Casts target to n_2 and passes it to the static M2; kind is ignored.
    override fun a() {
        n_2.M2(target as n_2)
    }

    // Rating dialog callback: a rating below one star is pushed back to zero, and ratings of one
    // or more are left alone.
    override fun onRatingChanged(rating: Float) {
        val ratingDialog = target as RatingDialogFragment
        // For example, a drag that lands on 0.5 resets the bar to 0.0, while 1.0 or 3.5 pass
        // through untouched.
        if (rating < 1.0f) {
            (ratingDialog.binding.ratingBar as CustomRatingBar).setRating(0.0f)
        }
    }

    // Kind 0 and every other kind, not only 1, build the same extractor: the bundled extractors
    // adapter over target as the ExtractorsFactory.
    override fun createProgressiveMediaExtractor() = when(kind) {
        0 -> BundledExtractorsAdapter(target as ExtractorsFactory)
        else -> BundledExtractorsAdapter(target as ExtractorsFactory)
    }

    // Supplies the DRM session manager for a media item: target, cast to DrmSessionManager, serves
    // every item.
    override fun get(mediaItem: MediaItem) = target as DrmSessionManager

    // Accessibility action: performs the click action on the drag handle held in target, which
    // expands or collapses its sheet, and returns its result as the command result.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?) = (target as BottomSheetDragHandleView).performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLICK, null)

    // Builds the adaptive selection for one track group as the random selection factory held in
    // target does: a random selection over the definition's tracks (the factory's own Random is
    // private to it, so a new one picks).
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition) = RandomTrackSelection(definition.group, definition.tracks, definition.type, java.util.Random())

    // Handles content an input method commits, such as an image from a keyboard, into the view
    // held in target. It returns true only when the content is taken, and false when asking for
    // read permission fails.
    override fun onCommitContent(contentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View

        var bundle = opts

        // On API 25 and later the content info can carry a temporary URI read grant, so permission
        // is asked for and the platform object is attached to the extras; on older versions the
        // extras pass through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Permission is requested only when the input method set the read-grant flag; without
            // that flag the extras are not copied or extended.
            if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                try {
                    contentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false // Return false to signal that the API failed
                }
            // The caller's Bundle is copied rather than changed, and a null one becomes a new
            // Bundle, so the key below can be added without changing opts.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            // The unwrapped platform InputContentInfo goes under this key, so whoever receives the
            // content can read it back from the extras.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo.unwrap() as InputContentInfo?)
            }
        }

        val inputContentInfo: InputContentInfoCompat = contentInfo
        // Wraps the content URI in a single-item ClipData that uses the description from the input
        // method, the form content receivers read.
        val clip = ClipData(
            contentInfo.getDescription(),
            ClipData.Item(inputContentInfo.getContentUri())
        )
        // Marks the clip as coming from an input method, so a receiver can treat keyboard content
        // apart from paste or drag and drop.
        val contentInfoCompat =
            ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        // The link URI is optional and may be null; it is passed on as it is.
        val imageUri: Uri? = inputContentInfo.getLinkUri()
        // The link URI and extras are set on the builder before it builds the payload.
        val flag: ContentInfoCompat.Builder = contentInfoCompat
        flag.setLinkUri(imageUri)
        flag.setExtras(bundle)
        // The built payload is offered to the view, and the content counts as consumed only when
        // no part of it comes back.
        return ViewCompat.performReceiveContent(view, flag.build()) == null
    }

    // Passes the request key and result bundle unchanged to the static k1 on the IMActivity in
    // target.
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        IMActivity.k1(target as IMActivity, requestKey, result)
    }

    // isFullScreen is never read. The branch is chosen only from the current screen orientation:
    // portrait switches to landscape full screen, and any other orientation restores the portrait
    // layout.
    override fun onFullScreenModeChanged(isFullScreen: Boolean) {
        val videoDetail = target as VideoDetail

        // Only ORIENTATION_PORTRAIT takes this branch, so landscape and undefined orientations
        // both take the restore path below.
        if (videoDetail.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoDetail.toggleSystemUi()
            // screenMode flips between 1 and 2: 1 becomes 2 and 2 becomes 1, and any other value,
            // such as 0, becomes 1.
            videoDetail.screenMode = if (videoDetail.screenMode == 1) 2 else 1
            // Forcing landscape recreates or reconfigures the activity according to its manifest
            // settings, and the system UI toggle runs on both sides of this request.
            videoDetail.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // fullscreen mode

            videoDetail.toggleSystemUi()
        } else {
            // Same flip as in the portrait branch, then portrait is forced so the player returns
            // to its in-page size.
            videoDetail.screenMode = if (videoDetail.screenMode == 1) 2 else 1
            videoDetail.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // The video screen's binding is FormBinding variant 0: sixthField is the player view,
            // firstLayout the details, thirdField the frame behind the toolbar (nameInput),
            // thirdLayout the action cards and fourthLayout the notes button.
            var params = videoDetail.videoDetailBinding.sixthField.layoutParams
            // Layout params are in raw pixels, so 600 gives a different physical height on screens
            // of different density.
            params.height = 600 // Adjust the height as desired
            videoDetail.videoDetailBinding.sixthField.layoutParams = params

            // Clears the full-screen flags so the status and navigation bars show again, and FIT
            // then letterboxes the video inside the 600-pixel frame.
            videoDetail.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE
            (videoDetail.videoDetailBinding.sixthField as StyledPlayerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            videoDetail.videoDetailBinding.firstLayout.visibility = View.VISIBLE
            videoDetail.videoDetailBinding.thirdField.visibility = View.VISIBLE
            videoDetail.videoDetailBinding.nameInput.visibility = View.VISIBLE

            // The info panel and button show only when the miscellaneousModel extra is exactly the
            // empty string; any other value, or no extra at all, hides them.
            if (videoDetail.intent.getStringExtra("miscellaneousModel") != "") {
                videoDetail.videoDetailBinding.thirdLayout.visibility = View.GONE
                videoDetail.videoDetailBinding.fourthLayout.visibility = View.GONE
            } else {
                videoDetail.videoDetailBinding.thirdLayout.visibility = View.VISIBLE
                videoDetail.videoDetailBinding.fourthLayout.visibility = View.VISIBLE
            }
        }
    }

    // Bottom navigation handler. Returning true marks the tapped item as selected and false leaves
    // the old selection in place, so a denied feature keeps the current tab highlighted.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val mainClass =  target as MainClass

        when (item.itemId) {
            R.id.quiz_menu -> {
                // The quiz tab opens only when the user session's feature map has true under key
                // 3. A null map, a missing key or false all show the package dialog.
                if (UserSession.singleton().featureMap?.get(3) == true) {
                    mainClass.resetToolbar()
                    mainClass.setActionBarIcon(ContextCompat.getDrawable(mainClass, R.drawable.home_icon)!!)
                    mainClass.notificationFragment = false
                    mainClass.firstTime = 0
                    // The activity must have been started with a course extra; without one the
                    // non-null assertion throws NullPointerException.
                    var courseId = mainClass.intent.getStringExtra("course")!!
                    var bundle = Bundle()
                    bundle.putString("course", courseId)
                    // A new fragment replaces the static instance on every tap, so earlier state
                    // in that instance is dropped and other code reading instance sees the new
                    // one.
                    QuizFragment.instance = QuizFragment()
                    QuizFragment.instance!!.arguments = bundle
                    mainClass.loadFragment(QuizFragment.instance!!, mainClass.getString(R.string.quizzes))
                    mainClass.updateBottomNavigation()
                    return true
                } else {
                    // Shows the current-package message with dialog type 3 and no action listener,
                    // then reports the item as not selected.
                    MessageDialog(
                        mainClass,
                        mainClass.getString(R.string.current_package),
                        3,
                        null
                    ).show()
                    return false
                }
            }
            R.id.chat_menu -> {
                // Same flow as the quiz tab, gated by key 8 of the feature map, and it opens the
                // teacher support screen with the same course argument.
                if (UserSession.singleton().featureMap?.get(8) == true) {
                    mainClass.resetToolbar()
                    mainClass.setActionBarIcon(ContextCompat.getDrawable(mainClass, R.drawable.home_icon)!!)
                    mainClass.notificationFragment = false
                    mainClass.firstTime = 0
                    var courseId = mainClass.intent.getStringExtra("course")!!
                    var bundle = Bundle()
                    bundle.putString("course", courseId)
                    LeaderBoardFragment2.instance = LeaderBoardFragment2()
                    LeaderBoardFragment2.instance!!.arguments = bundle
                    mainClass.loadFragment(LeaderBoardFragment2.instance!!, mainClass.getString(R.string.teacher_support))
                    mainClass.updateBottomNavigation()
                    return true
                } else {
                    MessageDialog(
                        mainClass,
                        mainClass.getString(R.string.current_package),
                        3,
                        null
                    ).show()
                    return false
                }
            }
            R.id.leaderboard_menu -> {
                // Same flow gated by key 10; the leaderboard's static instance is also what the
                // refresh handler below acts on when its kind matches.
                if (UserSession.singleton().featureMap?.get(10) == true) {
                    mainClass.resetToolbar()
                    mainClass.setActionBarIcon(ContextCompat.getDrawable(mainClass, R.drawable.home_icon)!!)
                    mainClass.notificationFragment = false
                    mainClass.firstTime = 0
                    var courseId = mainClass.intent.getStringExtra("course")!!
                    var bundle = Bundle()
                    bundle.putString("course", courseId)
                    LeaderBoardFragment.instance = LeaderBoardFragment()
                    LeaderBoardFragment.instance!!.arguments = bundle

                    mainClass.loadFragment(LeaderBoardFragment.instance!!, mainClass.getString(R.string.leaderboard))
                    mainClass.updateBottomNavigation()
                    return true
                } else {
                    MessageDialog(
                        mainClass,
                        mainClass.getString(R.string.current_package),
                        3,
                        null
                    ).show()
                    return false
                }
            }
            // The subject tab has no feature check and uses the default toolbar icon; its fragment
            // comes from SubjectsFragment.newInstance with the course.
            R.id.subject_menu -> {
                mainClass.resetToolbar()
                mainClass.setDefaultToolbarIcon()

                mainClass.notificationFragment = false
                mainClass.firstTime = 0
                mainClass.loadFragment(
                    SubjectsFragment.newInstance(
                        mainClass.intent.getStringExtra("course")!!
                    ), mainClass.getString(R.string.subject_heading)
                )
                mainClass.updateBottomNavigation()
                return true
            }
            else -> return false
        }

    }

    // Pull-to-refresh handler: kind says which screen target is. List screens reset paging state
    // and clear loaded data before reloading, so old rows are not kept alongside page one, and
    // fragments shown inside MainClass also refresh its header.
    override fun onRefresh() {
        when (kind) {
            8 -> {
                (target as MainActivity).also {
                    val homeScreenViewModel = ApiCall(CoursesResponseCallback(it))
                    (homeScreenViewModel.api as CandidateApi).getMyCourses(1).enqueue(
                        ApiResponseCallback(
                            homeScreenViewModel
                        )
                    )
                    it.onRefreshStarted()
                    it.loadHomeData()
                }
            }
            9 -> {
                (target as NotificationsActivity).also {
                    // Notifications restart at page 0, unlike the other lists, which restart at
                    // page 1, with the selected status tab.
                    it.pageNumber = 0
                    it.isRefresh = true
                    it.loadNotifications(it.statusType!!, it.pageNumber.toString())
                }

            }
            10 -> {
                (target as SearchResultActivity).also {
                    it.currentPage = 1
                    it.isRefresh = true
                    // Search results are cleared and page 1 reloaded, and the filters are
                    // refreshed after the reload is started.
                    it.searchResults = null
                    it.loadResults(1)

                    it.onRefreshStarted()
                    it.refreshFilters()
                }
            }
            12 -> {
                (target as UpcomingClassesScheduleActivity).also {
                    it.currentPage = 1
                    it.isRefreshing = true
                    it.scheduleList = null

                    // Needs a non-null candidateSosId; the page number is sent as a string.
                    it.loadClasses(it.candidateSosId!!, it.currentPage.toString())
                }

            }
            14 -> {
                (target as LeaderBoardFragment).also {
                    // The leaderboard reloads with whatever subject is selected, so a refresh does
                    // not reset the subject; the host activity must be a MainClass.
                    it.loadLeaderBoard(it.selectedSubjectId)
                    (it.activity as MainClass).apply {
                        refreshUserData()
                        refreshNotifications()
                    }
                }
            }
            16 -> {
                (target as QuizFragment).also {
                    it.quizAdapter = null
                    it.pageNumber = 1
                    it.quizzes = null
                    // subjectId is turned into a string, so a null id is sent as the text null
                    // rather than throwing.
                    it.loadQuizzes(1, it.subjectId.toString())
                    (it.activity as MainClass).apply {
                        refreshUserData()

                        refreshNotifications()
                    }
                }
            }
            17 -> {
                (target as NotesFragment).also {
                    it.page = 1
                    it.firstLoad = true
                    it.notesList = null
                    // subjectId is turned into a string, so a null id is sent as the text null.
                    it.loadNotes(1, it.subjectId.toString())
                    (it.activity as MainClass).apply {
                        refreshUserData()

                        refreshNotifications()
                    }
                }
            }
            18 -> {
                (target as BookmarkFragment).also {
                    it.adapter = null
                    it.page = 1
                    // subjectIndex is reset together with the page and list so the listing starts
                    // again from page 1.
                    it.subjectIndex = 0
                    it.bookmarks = null
                    it.loadBookmarks(1.toString())
                    (it.activity as MainClass).apply {
                        refreshUserData()

                        refreshNotifications()
                    }
                }
            }
            19 -> {
                (target as MiscellaneousFragment).also {
                    it.adapter = null
                    it.pageNumber = 1
                    it.videos = null
                    // Resets the videos' paging and reloads page 1, passed as the string 1.
                    it.loadVideos(1.toString())
                    (it.activity as MainClass).also {
                        it.refreshUserData()
                        it.refreshNotifications()
                    }
                }
            }
            20 -> {
                // The classes screen does its own refresh through its static refreshClasses.
                SubscribedClasses.refreshClasses(target as SubscribedClasses)
            }
            21 -> {
                (target as UpcomingClassesFragment).also {
                    it.upcomingAdapter = null
                    it.pageNumber = 1
                    it.upcomingClassData = null
                    // Classes reload from page 1 for the current subject, which must be set.
                    it.loadUpcomingClasses(it.selectedSubjectId!!, it.pageNumber.toString())
                    (it.activity as MainClass).apply {
                        refreshUserData()
                        refreshNotifications()
                    }
                }
            }
            22 -> {
                (target as ChildSubjectsFragment).also {
                    // The subjects refresh by sending the courses request again through the
                    // callback built from the fragment with 14.
                    val assignmentViewModel = ApiCall(androidx.recyclerview.widget.c1(it, 14))
                    (assignmentViewModel.api as CandidateApi).getMyCourses(1).enqueue(
                        ApiResponseCallback(
                            assignmentViewModel
                        )
                    )

                    (it.activity as MainClass).apply {
                        refreshUserData()
                        refreshNotifications()
                    }

                }
            }
            23 -> {
                (target as QuizAndAssignmentActivity).apply {
                    // Only the extra value 1 selects quiz stats and the quiz chart title; any
                    // other value, or none, shows assignment stats.
                    if (intent.getStringExtra("statsDetailStatus") == "1") {
                        showQuizStats()
                        binding.firstLabel.text = getString(R.string.quiz_progress_chart)
                    } else {
                        showAssignmentStats()
                        binding.firstLabel.text = getString(R.string.assignment_progress_chart)
                    }
                    onRefreshStarted()
                    loadChartData()
                }
            }
            24 -> {
                (target as FeedbackFragment).also {
                    // Feedback has no paging and simply reloads.
                    it.loadFeedback(it.candidateSosId!!, it.courseGroupId!!)
                    (it.activity as MainClass).apply {
                        refreshUserData()

                        refreshNotifications()
                    }
                }
            }
            25 -> {
                (target as NotesBottomSheet).also {
                    // Notes reset page, adapter and user like the sheet's own reset, then load page
                    // 1.
                    it.pageNumber = 1
                    it.hasLoaded = true
                    it.repository = null
                    it.userId = 0
                    it.loadNotes(1.toString())
                }
            }
            else -> MMSessionFilesFragment.a3(target as MMSessionFilesFragment)
        }
    }

    // Handles the result of the in-app update flow started from the splash screen: only RESULT_OK
    // moves on to the next screen.
    override fun onActivityResult(result: ActivityResult) {
        val splashActivity = target as SplashActivity
        // A cancel, failure or any other result code shows the update message dialog with type 8
        // and a listener built with 3.
        if (result.resultCode != Activity.RESULT_OK) {
            val dialog = MessageDialog(
                splashActivity,
                splashActivity.getString(R.string.message_for_update),
                8,
                ActionHandler(splashActivity, 3)
            )
            dialog.prepare()
            dialog.show()
            // The install state listener is removed on this path, so install progress is no longer
            // reported after the update is declined.
            splashActivity.appUpdateManager.unregisterListener(splashActivity.installStateListener)
        } else {
            // On an accepted update the splash continues normally and the install listener stays
            // registered.
            splashActivity.startNextScreen()
        }
    }

}
