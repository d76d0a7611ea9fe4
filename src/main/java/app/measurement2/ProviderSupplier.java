package app.measurement2;

public final class ProviderSupplier implements ValueProvider {
    public final ValueProvider supplier;
    public static final ProviderSupplier INSTANCE = new ProviderSupplier();

    public ProviderSupplier() {
        DefaultSdkFlags provider = new DefaultSdkFlags();
        InstanceSupplier supplier = new InstanceSupplier(provider);
        this.supplier = common.StreamUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return (SdkFlags) supplier.get();
    }
}
