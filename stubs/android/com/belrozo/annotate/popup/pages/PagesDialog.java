/*
 * Stand-in of the meeting SDK's phone page list dialog, for building and running without the SDK:
 * a dialog fragment holding a PagesView, shown and found under TAG_NAME.
 */
package com.belrozo.annotate.popup.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PagesDialog extends DialogFragment implements IBasePages {

    public static final String TAG_NAME = PagesDialog.class.getName();

    public static void dismissDialog(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        if (fragment instanceof PagesDialog) {
            ((PagesDialog) fragment).dismissAllowingStateLoss();
        }
    }

    public void show(FragmentManager fragmentManager) {
        if (isAdded() || fragmentManager.findFragmentByTag(TAG_NAME) != null) {
            return;
        }
        show(fragmentManager, TAG_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new PagesView(inflater.getContext());
    }
}
