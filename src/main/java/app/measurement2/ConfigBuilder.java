package app.measurement2;

public  final class ConfigBuilder extends
      BaseBuilder
      implements MessageProvider {
    public ConfigBuilder(access.ConstructorTag tag) {
      super(EntryMessage.getDefaultInstance());
    }
}
