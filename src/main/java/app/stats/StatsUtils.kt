/*
 * Shared helpers for the stats screens: date formatting, URL encoding, image request headers, a
 * network check, search and text-watcher wiring, logout, and copying a content URI into app
 * storage. Each one is stateless apart from the session and user cleared by logout. The chart helpers'
 * catch blocks reach it through getInstance.
 */
package app.stats

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import app.countrypicker.CharacterCountWatcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.textfield.TextInputLayout
import com.alrevia.kipslms.MyApp
import com.alrevia.kipslms.activities.LoginActivity
import com.alrevia.kipslms.models.custom.UserSession
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object StatsUtils {

    /**
     * The input is read as UTC wall time and printed in the device zone. For example, 09:30 UTC in
     * a UTC+5 zone prints 02:30 PM. parse ignores trailing text after the seconds, so a fractional
     * or zone suffix does not cause a failure. Unparseable input returns "".
     */
    @JvmStatic
    fun formatDisplayDate(dateString: String): String {
        try {
            val ds = dateString
            val df: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = df.parse(ds)!!
            df.timeZone = TimeZone.getDefault()
            // Formatting and reparsing with the same default-zone formatter gives back the same
            // instant. After that, the display pattern uses a 12-hour clock with AM/PM markers.
            val myDate = df.parse(df.format(date))!!
            val sdf: SimpleDateFormat = SimpleDateFormat("EEE dd MMM, yyyy - hh:mm a")
            return sdf.format(myDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun urlEncode(value: String?): String? {
        return try {
            // This is form encoding. Spaces become "+" and reserved characters are
            // percent-escaped, so "a b&c" becomes "a+b%26c".
            URLEncoder.encode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
    }


    @JvmStatic
    fun buildRequest(url: String): GlideUrl {
        // A new GlideUrl is built on every call, carrying a fixed Referer header, so the image
        // request sends that header with the URL.
        val headers = LazyHeaders.Builder()
            .addHeader("Referer", "https://www.academy.example")
            .build()
        return GlideUrl(url, headers)
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val context = MyApp.appContext()
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or no capabilities. It returns true only
        // for Wi-Fi, cellular or Ethernet transport.
        cm.activeNetwork?.let { activeNet ->
            val nc = cm.getNetworkCapabilities(activeNet)
            return nc?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) or
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) or
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } ?: return false
    }

    @JvmStatic
    fun formatIsoDate(date: Date): String {
        try {
            // The output has milliseconds and no zone suffix, and uses an English locale. Any
            // exception returns "".
            val sdf: SimpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                Locale.ENGLISH
            )
            val calendar = Calendar.getInstance()
            val tz: TimeZone = TimeZone.getTimeZone("UTC") // or PST, MIT, HST etc.
            calendar.timeZone = tz
            sdf.timeZone = tz
            calendar.time = date
            val time: Date = calendar.time
            return sdf.format(time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fallback
        return ""
    }

    @JvmStatic
    fun setupSearch(context: Context, searchView: SearchView, candidateSosId: String) {
        searchView.setOnQueryTextListener(SearchQueryListener(context, searchView, candidateSosId))
    }

    @JvmStatic
    fun logout() {
        UserSession.singleton().clear()
        PrefsStore.getInstance().saveUser(null)
        val context = MyApp.appContext()
        val intent =
            Intent(context, LoginActivity::class.java)
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK drops
        // the existing activities, so Back cannot return to screens that were open before logout.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        MyApp.appContext().startActivity(intent)
    }

    @JvmStatic
    fun attachTextWatcher(wrapper: TextInputLayout, editText: EditText) {
        // Each call adds another watcher, and earlier watchers on the same field stay attached.
        editText.addTextChangedListener(CharacterCountWatcher(wrapper, 6))
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun copyUriToFile(context: Context, uri: Uri?, fileName: String?): String? {
        // Obtain an InputStream from the File source
        val contentResolver: ContentResolver = context.getContentResolver()
        // A null uri throws before any file is opened. A FileNotFoundException from opening the
        // input stream propagates to the caller.
        val source = contentResolver.openInputStream(uri!!)

        // Reference an OutputStream to persist to a local storage reference
        var dest: OutputStream? = null
        // The file goes under the app's files directory and replaces any file with the same name.
        val destinationFile = File(context.getFilesDir(), fileName)
        try {
            dest = FileOutputStream(destinationFile)
            val buffer = ByteArray(1024)
            var read: Int
            // The copy runs in 1 KB chunks until read returns -1 at end of stream.
            while (source!!.read(buffer).also { read = it } > 0) {
                dest.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                dest?.close()
                source!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The path is returned even when the copy failed partway, so the file may be partial or
        // empty.
        return destinationFile.absolutePath
    }

    @JvmField
    var instance: StatsUtils? = null

    @JvmField
    val lock = Any()

    /**
     * The one instance, for callers that reach the helpers through it (the chart helpers do so in
     * every catch block).
     */
    @JvmStatic
    fun getInstance(): StatsUtils = this

}
