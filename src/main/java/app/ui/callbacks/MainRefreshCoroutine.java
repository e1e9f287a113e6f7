/*
 * Runs the main screen's data refresh as a coroutine body: when refreshing is set, it turns on the
 * swipe spinner and queues the main data request, whose reply goes to CoursesResponseCallback.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrevia.kipslms.activities.MainActivity;

import app.api.ApiCall;
import app.network.RequestExecutor;
import app.layout.binding.SwipeListBinding;
import app.network.CandidateApi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MainRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean refreshing;
    public final MainActivity activity;

    public MainRefreshCoroutine(boolean refreshing, MainActivity activity, Continuation completion) {
        super(2, completion);
        this.refreshing = refreshing;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object parent, Continuation completion) {
        // A new instance carrying the same refreshing flag and activity is made for each run, so
        // one body object is not reused across launches.
        return new MainRefreshCoroutine(refreshing, activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        MainRefreshCoroutine coroutine = (MainRefreshCoroutine) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly and its return is ignored; since it never suspends,
        // Unit is always the result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // With refreshing false the body does nothing, and page 1 is always the page requested.
        if (refreshing) {
            MainActivity ref = activity;
            SwipeListBinding binding = ref.binding;
            ((SwipeRefreshLayout) binding.swipeLayout).setRefreshing(true);
            ApiCall call = new ApiCall(new CoursesResponseCallback(ref));
            RequestExecutor.enqueue(call, call.api.getMyCourses(1));
        }
        return Unit.INSTANCE;
    }
}
