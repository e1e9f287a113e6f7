/*
 * Stand-in of the meeting SDK's content-share live data, for building and running without the SDK.
 */
package us.zoom.proguard;

import androidx.lifecycle.MutableLiveData;

public class ShareLiveData<T> extends MutableLiveData<T> {
}
