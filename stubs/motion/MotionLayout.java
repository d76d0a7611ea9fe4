package motion;

/**
 * Stand-in for MotionLayout's TransitionListener as motion.MotionHelper keeps it: two transition
 * callbacks whose parameters were dropped, which the helper leaves empty.
 */
public final class MotionLayout {

    public interface TransitionListener {

        void a();

        void b();
    }
}
