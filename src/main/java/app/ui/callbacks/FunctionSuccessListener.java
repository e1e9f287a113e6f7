/*
 * Adapts a Kotlin Function1, here an UpdateCheckFunction, to the Play Services OnSuccessListener
 * interface, so a Task's result is passed straight to the function's invoke.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionSuccessListener implements OnSuccessListener {
    public final Function1 function;

    public FunctionSuccessListener(UpdateCheckFunction updateCheckFunction) {
        this.function = updateCheckFunction;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
