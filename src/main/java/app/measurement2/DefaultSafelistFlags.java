package app.measurement2;

import android.net.Uri;

public final class DefaultSafelistFlags implements SafelistFlags {
  public static final RemoteFlag storeNullSafelist;
  public static final RemoteFlag storeSafelist;

  static {
    Uri uri = FlagUris.contentUri();
    FlagFactory flagBuilder= new FlagFactory(uri, true, true);
    flagBuilder.createFlag("measurement.collection.event_safelist", true);
    storeNullSafelist = (RemoteFlag) flagBuilder.createFlag("measurement.service.store_null_safelist", true);
    storeSafelist = (RemoteFlag) flagBuilder.createFlag("measurement.service.store_safelist", true);
  }

  @Override
  public final boolean storeNullSafelistEnabled() {
    return (Boolean) storeNullSafelist.get();
  }

  @Override
  public final boolean storeSafelistEnabled() {
    return (Boolean) storeSafelist.get();
  }

  @Override
  public final void reset() {}
}
