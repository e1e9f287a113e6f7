/*
 * A toolbar popup listing DCS collaborators. The constructor builds the list and its adapter,
 * afterShow asks the view model to fetch the list, and results are then pushed in through showList
 * and refresh.
 */
package com.belrozo.annotate.share;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class ZmWhiteboardShareDCSPopup extends BaseToolbarPopup {
    private RecyclerView sharedList;
    private ZmWhiteboardShareDCSAdapter mShareAdapter;
    public ZmWhiteboardShareDCSPopup(Context context) {
        super(context, false);
        init();
    }

    @Override
    public void afterShow() {
        // Nothing is fetched when no annotation instance or view model exists, so the list keeps
        // whatever it last showed.
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        ZmAnnoViewModel viewModel = instance.getViewModel();
        if (viewModel == null) {
            return;
        }
        viewModel.fetchDCSList(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_share_dcs_popup;
    }

    public void init() {
        // If the content view or its context is missing, the adapter is never created, and
        // showList and refresh then do nothing.
        View contentView = getContentView();
        if (contentView == null) {
            return ;
        }
        if (contentView.getContext() == null) return;
        sharedList = contentView.findViewById(R.id.sharedList);
        if (sharedList != null) {
            mShareAdapter = new ZmWhiteboardShareDCSAdapter(new ArrayList<ZmWhiteboardShareUserItem>());
            sharedList.setAdapter(mShareAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contentView.getContext());
            sharedList.setLayoutManager(linearLayoutManager);
        }
    }

    public void showList(List<ZmWhiteboardShareUserItem> list) {
        if (mShareAdapter != null) {
            // Replaces the rows with the given list, whereas refresh only redraws the current
            // data.
            mShareAdapter.setList(list);
        }
    }

    public void refresh() {
        if (mShareAdapter != null) {
            mShareAdapter.notifyDataSetChanged();
        }
    }
}
