package app.measurement2;

import android.os.Bundle;
import android.os.IInterface;

public interface IEventService extends IInterface {
    int getVersion();
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
