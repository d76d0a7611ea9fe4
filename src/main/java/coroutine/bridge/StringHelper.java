/*
 * Appends the number and then the suffix to the given builder, which is changed, and returns all
 * of its contents.
 */
package coroutine.bridge;

public final class StringHelper {
    public static String appendPair(StringBuilder stringBuilder, int value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }
}
