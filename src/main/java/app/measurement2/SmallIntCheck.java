package app.measurement2;

public final class SmallIntCheck implements IntCheck {
    public static final SmallIntCheck INSTANCE = new SmallIntCheck();

    @Override
    public final boolean test(int i) {
        return i == 1 || i == 2;
    }
}
