package work.constraints2;

import controllers.BaseConstraint;

import functions.Consumer;

import lambdas.Lambda;

/**
 * Maps a constraint to its simple class name for the log message in areConstraintsMet.
 */
public final class ClassNameSelector extends Lambda implements Consumer {
    public static final ClassNameSelector INSTANCE = new ClassNameSelector();

    public ClassNameSelector() {
        super(1);
    }

    @Override 
    public final Object invoke(Object o) {
        BaseConstraint constraint = (BaseConstraint) o;
        com.bumptech.glide.manager.b_2.m(constraint, "it");
        return constraint.getClass().getSimpleName();
    }
}
