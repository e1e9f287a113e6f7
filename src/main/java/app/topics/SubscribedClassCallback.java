/*
 * Receives the results of the network requests made by SubscribedClasses and writes them straight
 * into that fragment's fields and views. The callbackType given at construction picks the branch
 * in both onSuccess and onFailure. For the class list, the fragment's refreshing and
 * isLoadMoreCalled flags decide whether a received page replaces the list, is appended to it, or
 * forces a new adapter. The swipe-refresh spinner is stopped after every class-list response.
 */
package app.topics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.MessageDialog;
import app.dialogs.ProgressHelper;
import app.lms.adapters.PaginatedAdapter;
import com.alrevia.kipslms.bottomBar.menu.liveLecture.SubscribedClasses;
import com.alrevia.kipslms.models.responses.liveLecture.SdkSignature;
import com.alrevia.kipslms.models.responses.liveLecture.SubscribedClass;
import com.alrevia.kipslms.models.responses.liveLecture.SubscribedClassParentModel;

import app.callbacks.ApiCallback;
import refresh.SwipeRefreshHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SubscribedClassCallback implements ApiCallback {

    // 0 handles the SDK signature request, any other value the class list request
    public final int callbackType;
    /**
     * The fragment whose fields this callback reads and changes directly; it is fixed for the
     * callback's lifetime.
     */
    public final SubscribedClasses fragment;

    public SubscribedClassCallback(SubscribedClasses subscribedClasses, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = subscribedClasses;
    }

    @Override // app.callbacks.ApiCallback
    public final void onFailure(String str) {
        SubscribedClasses subscribedClasses = this.fragment;
        switch (this.callbackType) {
            case 0:
                // Signature failure: shows the message in a dialog, then dismisses the progress
                // dialog if one exists. The message is skipped if the fragment is no longer
                // attached.
                Context context = subscribedClasses.getContext();
                if (context != null) {
                    new MessageDialog(context, str, 2, null).show();
                }
                ProgressHelper progressBarDialog = subscribedClasses.getProgressBarDialog();
                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                    break;
                }
                break;
            default:
                // List failure: clears the adapter's loading flag and stops the refresh spinner.
                // It then shows the message only while the fragment still has an activity.
                PaginatedAdapter paginatedAdapter = subscribedClasses.myClassAdapter;
                if (paginatedAdapter != null) {
                    paginatedAdapter.setLoading(false);
                }
                SwipeRefreshHelper swipeRefreshHelper = subscribedClasses.mNiceRecyclerView;
                if (swipeRefreshHelper != null) {
                    swipeRefreshHelper.setRefreshing(false);
                }
                if (subscribedClasses.getActivity() != null) {
                    FragmentActivity activity = subscribedClasses.getActivity();
                    Intrinsics.checkNotNull(activity);
                    new MessageDialog(activity, str, 2, null).show();
                    return;
                }
                break;
        }
    }

    @Override // app.callbacks.ApiCallback
    public final void onSuccess(Object obj) {
        SubscribedClasses subscribedClasses = this.fragment;
        switch (this.callbackType) {
            case 0:
                // The result is cast without a type check. The signature and key are handed
                // straight to initializeMeeting.
                SdkSignature sdkSignature = (SdkSignature) obj;
                subscribedClasses.initializeMeeting(sdkSignature.getSignature(), sdkSignature.getKey());
                break;
            default:
                // The page model is stored on the fragment and then read back from that field, so
                // every later step works on the same object.
                subscribedClasses.subscribedClassParent = (SubscribedClassParentModel) obj;
                SubscribedClassParentModel parentModel = subscribedClasses.subscribedClassParent;
                if (parentModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscribedClassParent");
                    throw null;
                }
                List<SubscribedClass> classes = parentModel.getSubscribedClasses();
                // A model whose class list is null throws at the null check instead of being
                // treated as empty. An empty list takes the else branch below.
                Integer classCount = classes != null ? Integer.valueOf(classes.size()) : null;
                Intrinsics.checkNotNull(classCount);
                if (classCount.intValue() > 0) {
                    // A refresh discards the current rows and cancels any pending append, so the
                    // received page becomes the whole list.
                    if (subscribedClasses.refreshing) {
                        ArrayList currentList = subscribedClasses.subscribedClassList;
                        if (currentList != null) {
                            currentList.clear();
                        }
                        subscribedClasses.isLoadMoreCalled = false;
                    }
                    // When appending, the page is added to the existing list, and it is dropped if
                    // that list is still null. Otherwise the list object returned by the model is
                    // installed as the fragment's list, with no copy made here.
                    if (subscribedClasses.isLoadMoreCalled) {
                        ArrayList currentList = subscribedClasses.subscribedClassList;
                        if (currentList != null) {
                            SubscribedClassParentModel loadMoreModel = subscribedClasses.subscribedClassParent;
                            if (loadMoreModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("subscribedClassParent");
                                throw null;
                            }
                            List<SubscribedClass> moreClasses = loadMoreModel.getSubscribedClasses();
                            Intrinsics.checkNotNull(moreClasses);
                            currentList.addAll(moreClasses);
                        }
                    } else {
                        SubscribedClassParentModel pageModel = subscribedClasses.subscribedClassParent;
                        if (pageModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subscribedClassParent");
                            throw null;
                        }
                        ArrayList<SubscribedClass> firstClasses = (ArrayList) pageModel.getSubscribedClasses();
                        Intrinsics.checkNotNull(firstClasses);
                        subscribedClasses.subscribedClassList = firstClasses;
                    }
                    // An existing adapter outside a refresh is only told that the data changed,
                    // and its loading flag is cleared. Otherwise refreshing is reset and a new
                    // adapter is built. Example: a refresh returning 5 classes clears the list,
                    // installs those 5, and takes this else branch because refreshing was true.
                    if (subscribedClasses.myClassAdapter != null && !subscribedClasses.refreshing) {
                        RecyclerView.Adapter adapter = subscribedClasses.myClassAdapter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.notifyDataSetChanged();
                        PaginatedAdapter paginatedAdapter = subscribedClasses.myClassAdapter;
                        Intrinsics.checkNotNull(paginatedAdapter);
                        paginatedAdapter.loading = false;
                    } else {
                        subscribedClasses.refreshing = false;
                        subscribedClasses.setSubscribedClassAdapter();
                    }
                } else {
                    PaginatedAdapter paginatedAdapter = subscribedClasses.myClassAdapter;
                    if (paginatedAdapter != null) {
                        paginatedAdapter.setLoading(false);
                    }
                    if (subscribedClasses.refreshing) {
                        ArrayList currentList = subscribedClasses.subscribedClassList;
                        if (currentList != null) {
                            currentList.clear();
                        }
                        subscribedClasses.isLoadMoreCalled = false;
                        subscribedClasses.refreshing = false;
                        if (paginatedAdapter != null) {
                            paginatedAdapter.notifyDataSetChanged();
                        }
                    }
                    // the empty view is shown only when nothing has been loaded yet
                    boolean hasClasses = false;
                    // hasClasses is true only for a non-null, non-empty list. Example: a null
                    // list, or one of size 0, leaves it false and calls showEmpty. A list already
                    // holding 3 rows keeps them on screen when a later page comes back empty.
                    if (subscribedClasses.subscribedClassList != null) {
                        ArrayList arrayList = subscribedClasses.subscribedClassList;
                        hasClasses = !(arrayList != null && arrayList.size() == 0);
                    }
                    if (!hasClasses) {
                        SwipeRefreshHelper swipeRefreshHelper = subscribedClasses.mNiceRecyclerView;
                        if (swipeRefreshHelper != null) {
                            swipeRefreshHelper.showEmpty();
                        }
                    }
                }
                // Runs for both non-empty and empty pages, so the spinner always stops after a
                // successful class-list response.
                SwipeRefreshHelper refreshHelper = subscribedClasses.mNiceRecyclerView;
                if (refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
                break;
        }
    }
}
