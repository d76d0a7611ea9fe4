package app.measurement2;

import android.net.Uri;

public final class FeatureTrackingFlag implements Toggle {
  public static final RemoteFlag gmscoreFeatureTracking;

  static {
    Uri uri = FlagUris.contentUri();
    FlagFactory flagBuilder= new FlagFactory(uri, true, true);
    gmscoreFeatureTracking = (RemoteFlag) flagBuilder.createFlag("measurement.gmscore_feature_tracking", true);
  }

  @Override
  public final boolean isEnabled() {
    return (Boolean) gmscoreFeatureTracking.get();
  }

  @Override
  public final void reset() {}
}
