package app.playservices;

/**
 * Sign-in options with no flags by default.
 */
public final class SignInConstants extends AccountApi.Options {
    public static final int DEFAULT_FLAGS = 0;
}
