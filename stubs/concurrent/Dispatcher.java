package concurrent;

/**
 * Stand-in for an unnamed Firebase dispatch helper that DeferredAction kind 0 hands its target to
 * (no served library has it): it takes the target and does nothing with it.
 */
public final class Dispatcher {

    public static void dispatch(Object target) {
    }
}
