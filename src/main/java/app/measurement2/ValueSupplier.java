package app.measurement2;

public interface ValueSupplier {
    Object getValue();
}
