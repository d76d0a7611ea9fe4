package app.measurement2;

public interface SafelistFlags {
     boolean storeNullSafelistEnabled();
     boolean storeSafelistEnabled();
     void reset();
}
