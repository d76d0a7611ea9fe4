package handlers;

/**
 * Stand-in for the cancel-handler base of kotlinx.coroutines 1.7 (internal CancelHandler, a
 * (Throwable) -> Unit that can be cancelled); 1.8.1 turned it into a one-method interface, so no
 * served class has these members.
 */
public abstract class CancelHandler {

    public abstract void cancel(Throwable cause);

    public abstract Object invoke(Object cause);
}
