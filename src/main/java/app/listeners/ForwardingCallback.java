package app.listeners;

import com.app.recover.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Context must be a Function1 for onSuccess; the wrong one throws ClassCastException.
 */
public final class ForwardingCallback implements OnSuccessListener {

    public final Object context;

    public ForwardingCallback(Object obj) {
        this.context = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = (Function1) this.context;
        int i = MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
