package work.constraints2;

/**
 * Either the single ConstraintsMet instance or a ConstraintsNotMet that carries an int reason.
 */
public abstract class ConstraintState {

    public static final class ConstraintsMet extends ConstraintState {
        /**
         * This is the one shared instance. ConstraintsMet defines no equals, so comparisons are by
         * identity.
         */
        public static final ConstraintsMet INSTANCE = new ConstraintsMet();
    }

    public static final class ConstraintsNotMet extends ConstraintState {
        public final int reason;

        public ConstraintsNotMet(int reason) {
            this.reason = reason;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ConstraintsNotMet(reason=");
            builder.append(this.reason);
            builder.append(')');
            return builder.toString();
        }

        /**
         * Value equality on reason alone, which keeps it consistent with hashCode.
         */
        @Override 
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConstraintsNotMet)) {
                return false;
            }
            ConstraintsNotMet constraintsNotMet = (ConstraintsNotMet) other;
            return this.reason == constraintsNotMet.reason;
        }

        @Override 
        public final int hashCode() {
            return Integer.hashCode(this.reason);
        }
    }
}
