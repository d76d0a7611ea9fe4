package app.measurement2;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable, ValueProvider {
  public final Object instance;

  public InstanceSupplier(Object instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    return instance;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof InstanceSupplier) {
      InstanceSupplier that = (InstanceSupplier) other;
      return util.ObjectUtils.equal(this.instance, that.instance);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {this.instance});
  }

  @Override
  public final String toString() {
    return androidx.activity.d0_2.a("Suppliers.ofInstance(", this.instance.toString(), ")");
  }
}
