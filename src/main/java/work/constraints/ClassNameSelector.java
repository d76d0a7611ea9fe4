/*
 * Maps a ConstraintController to its simple class name. WorkConstraintsTracker passes it to
 * joinToString when logging which controllers block a work item. It keeps no state, so the single
 * INSTANCE serves every call.
 */
package work.constraints;

import androidx.work.impl.constraints.controllers.ConstraintController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ClassNameSelector extends Lambda implements Function1 {
    public static final ClassNameSelector INSTANCE = new ClassNameSelector();

    public ClassNameSelector() {
        super(1);
    }

    @Override 
    public final Object invoke(Object o) {
        ConstraintController constraint = (ConstraintController) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraint, "it");
        return constraint.getClass().getSimpleName();
    }
}
