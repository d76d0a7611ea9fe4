package app.measurement2;

public interface IntCheck {
     boolean test(int value);
}
