/*
 * Stand-in of the meeting SDK's base dialog fragment used by the whiteboard open dialogs, for
 * building and running without the SDK: the same as ZMDialogFragment.
 */
package us.zoom.proguard;

public class BaseDialogFragment extends ZMDialogFragment {
}
