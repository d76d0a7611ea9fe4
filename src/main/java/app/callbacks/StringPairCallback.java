/*
 * Callback contract that receives two strings through a single method.
 */
package app.callbacks;

public interface StringPairCallback {
    void onStringPair(String first, String second);
}
