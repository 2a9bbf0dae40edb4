/*
 * Decides whether the fragment getContext fix is disabled, after running a Hilt entry point
 * callback for the context.
 */
package app.fragment;

import android.content.Context;

import dagger.hilt.EntryPoints;

import dagger.hilt.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

public final class FragmentContextFix {
    public static boolean isGetContextFixDisabled(Context context) {
        EntryPoints.get(context, Callback.class).execute();

        @SuppressWarnings("all")
        Set<Boolean> bindings = (Set<Boolean>) Collections.EMPTY_SET;
        // At most one binding is allowed.
        Preconditions.checkState(bindings.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");

        // With no binding the answer is true; with one binding its value decides.
        return bindings.isEmpty() || bindings.iterator().next();
    }

    public interface Callback {
        void execute();
    }
}
