package offers;

/**
 * An offer shown by the offer dialogs; product holds its ProductDetails, or null while the
 * details have not loaded.
 */
public final class ProductOffer {
    /**
     * Typed as Object, so a user must check for null and cast before use.
     */
    public final Object product;

    public ProductOffer(Object product) {
        this.product = product;
    }
}
