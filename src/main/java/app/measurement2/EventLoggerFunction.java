package app.measurement2;

import ads.signals.EventCollector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventLoggerFunction extends BaseActivity {
    public final EventCollector eventSink;

    public EventLoggerFunction(EventCollector eventSink) {
        super("internal.eventLogger");
        this.eventSink = eventSink;
    }

    @Override
    public final Value call(androidx.fragment.app.p0_2 scope, List list) {
        EvalUtils.checkArgumentCount(this.name, 3, list);
        String eventName = scope.m((Value) list.get(0)).stringValue();
        long timestamp = (long) EvalUtils.toInteger(scope.m((Value) list.get(1)).numberValue());
        Value params = scope.m((Value) list.get(2));
        Map map = params instanceof ObjectValue ? EvalUtils.toMap((ObjectValue) params) : new HashMap();
        EventCollector collector = this.eventSink;
        ((List) collector.events).add(new LoggedEvent(eventName, timestamp, map));
        return Value.NONE;
    }
}
