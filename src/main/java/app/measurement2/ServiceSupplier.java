package app.measurement2;

public final class ServiceSupplier implements ValueProvider {
    public final ValueProvider supplier;
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    public ServiceSupplier() {
        DefaultControlledFlag provider = new DefaultControlledFlag();
        InstanceSupplier supplier = new InstanceSupplier(provider);
        this.supplier = common.StreamUtils.memoize(supplier);
    }

    @Override
    public final ControlledFlag get() {
        return (ControlledFlag) supplier.get();
    }
}
