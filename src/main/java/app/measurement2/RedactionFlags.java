package app.measurement2;

import android.net.Uri;

public final class RedactionFlags implements RedactionConfig {
  public static final RemoteFlag scionPayloadGenerator;
  public static final RemoteFlag retainMajorOsVersion;

  static {
    Uri uri = FlagUris.contentUri();
    FlagFactory flagBuilder= new FlagFactory(uri, true, true);
    flagBuilder.createFlag("measurement.redaction.app_instance_id", true);
    flagBuilder.createFlag("measurement.redaction.client_ephemeral_aiid_generation", true);
    flagBuilder.createFlag("measurement.redaction.config_redacted_fields", true);
    flagBuilder.createFlag("measurement.redaction.device_info", true);
    flagBuilder.createFlag("measurement.redaction.e_tag", true);
    flagBuilder.createFlag("measurement.redaction.enhanced_uid", true);
    flagBuilder.createFlag("measurement.redaction.populate_ephemeral_app_instance_id", true);
    flagBuilder.createFlag("measurement.redaction.google_signals", true);
    flagBuilder.createFlag("measurement.redaction.no_aiid_in_config_request", true);
    retainMajorOsVersion = (RemoteFlag) flagBuilder.createFlag("measurement.redaction.retain_major_os_version", true);
    scionPayloadGenerator = (RemoteFlag) flagBuilder.createFlag("measurement.redaction.scion_payload_generator", true);
    flagBuilder.createFlag("measurement.redaction.upload_redacted_fields", true);
    flagBuilder.createFlag("measurement.redaction.upload_subdomain_override", true);
    flagBuilder.createFlag("measurement.redaction.user_id", true);
  }

  @Override
  public final boolean isScionPayloadGeneratorEnabled() {
    return (Boolean) scionPayloadGenerator.get();
  }

  @Override
  public final boolean isRetainMajorOsVersionEnabled() {
    return (Boolean) retainMajorOsVersion.get();
  }
}
