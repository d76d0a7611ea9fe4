package app.measurement2;

import java.util.Objects;

/** A task to set a user property. */
public final class SetUserPropertyTask extends DelayedTask {

  public final String name;
  public final String origin;
  public final Object value;
  public final AnalyticsService service2;
  public final boolean hasTimestamp;

  public SetUserPropertyTask(AnalyticsService service2, String origin, String name, Object value) {
    super(service2, true);
    this.service2 = service2;
    this.name = name;
    this.origin = origin;
    this.value = value;
    this.hasTimestamp = true;
  }

  @Override
  public final void execute() {
    MeasurementClient client = service2.client;
    Objects.requireNonNull(client, "null reference");
    client.setUserProperty(origin, name, new wrapping.ValueWrapper<>(value), hasTimestamp, startTime);
  }
}
