package app.measurement2;

import android.net.Uri;

public final class DeeplinkFlag implements BooleanFlag {
  public static final RemoteFlag deeplinkFromBow;

  static {
    Uri uri = FlagUris.contentUri();
    FlagFactory flagBuilder= new FlagFactory(uri, false, true);
    deeplinkFromBow = (RemoteFlag) flagBuilder.createFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
  }

  @Override
  public final boolean isEnabled() {
    return (Boolean) deeplinkFromBow.get();
  }
}
