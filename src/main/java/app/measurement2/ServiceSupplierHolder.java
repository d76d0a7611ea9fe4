package app.measurement2;

public final class ServiceSupplierHolder implements ValueProvider {
    public final ValueProvider supplier;
    public static final ServiceSupplierHolder INSTANCE = new ServiceSupplierHolder();

    public ServiceSupplierHolder() {
        DefaultFeatureFlags provider = new DefaultFeatureFlags();
        InstanceSupplier supplier = new InstanceSupplier(provider);
        this.supplier = common.StreamUtils.memoize(supplier);
    }

    public static void refresh() {
        INSTANCE.get().reset();
    }

    @Override
    public final FeatureFlags get() {
        return (FeatureFlags) supplier.get();
    }
}
