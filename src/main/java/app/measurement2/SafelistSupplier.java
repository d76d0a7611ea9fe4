package app.measurement2;

public final class SafelistSupplier implements ValueProvider {
    public static final SafelistSupplier INSTANCE = new SafelistSupplier();
    public final ValueProvider supplier;

    public SafelistSupplier() {
        DefaultSafelistFlags flags = new DefaultSafelistFlags();
        InstanceSupplier supplier = new InstanceSupplier(flags);
        this.supplier = common.StreamUtils.memoize(supplier);
    }

    public static void refresh() {
        INSTANCE.get().reset();
    }

    @Override
    public final SafelistFlags get() {
        return ((SafelistFlags) this.supplier.get());
    }
}
