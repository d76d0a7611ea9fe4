package app.coroutines.continuation;

import kotlinx.coroutines.internal.Symbol;

/**
 * Stand-in for the private state markers of kotlinx.coroutines.selects.SelectKt (STATE_REG,
 * STATE_COMPLETED, STATE_CANCELLED), which code outside that file cannot read.
 */
public final class SelectStates {

    /**
     * New objects, never identical to SelectKt's own markers.
     */
    public static final Symbol STATE_REG = new Symbol("STATE_REG");

    public static final Symbol STATE_COMPLETED = new Symbol("STATE_COMPLETED");

    public static final Symbol STATE_CANCELLED = new Symbol("STATE_CANCELLED");
}
