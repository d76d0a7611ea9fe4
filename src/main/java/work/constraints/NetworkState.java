/*
 * Immutable value holding four network flags. toString, equals and hashCode all cover the four
 * flags, so two states with the same flags compare equal and hash alike.
 */
package work.constraints;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NetworkState(isConnected=");
        builder.append(this.isConnected);
        builder.append(", isValidated=");
        builder.append(this.isValidated);
        builder.append(", isMetered=");
        builder.append(this.isMetered);
        builder.append(", isNotRoaming=");
        builder.append(this.isNotRoaming);
        builder.append(')');
        return builder.toString();
    }

    /**
     * The instanceof check rejects null and other types. The flags are then compared in order,
     * returning false at the first difference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) other;
        if (this.isConnected != networkState.isConnected) {
            return false;
        }
        if (this.isValidated != networkState.isValidated) {
            return false;
        }
        if (this.isMetered != networkState.isMetered) {
            return false;
        }
        return this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Folds the flags as 0 or 1 with multiplier 31. All true gives ((1*31+1)*31+1)*31+1 =
        // 30784, and all false gives 0.
        int result = this.isConnected ? 1 : 0;
        result = result * 31 + (this.isValidated ? 1 : 0);
        result = result * 31 + (this.isMetered ? 1 : 0);
        return result * 31 + (this.isNotRoaming ? 1 : 0);
    }
}
