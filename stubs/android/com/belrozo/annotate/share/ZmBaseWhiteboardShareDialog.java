/*
 * Stand-in of the meeting SDK's base of the whiteboard share dialogs, for building and running
 * without the SDK: a dialog fragment whose view is the subclass layout, handed to initView once
 * inflated.
 */
package com.belrozo.annotate.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.ZMDialogFragment;

public abstract class ZmBaseWhiteboardShareDialog extends ZMDialogFragment {

    public abstract int getLayoutResId();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        initView(view);
        return view;
    }
}
