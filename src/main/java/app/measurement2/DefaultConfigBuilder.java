package app.measurement2;

import ads.signals.ResultUtils;

public  final class DefaultConfigBuilder extends
      BaseBuilder
      implements MessageProvider {
      public DefaultConfigBuilder() {
        super(DefaultConfigMessage.getDefaultInstance());
      }

      public DefaultConfigBuilder(ResultUtils resultUtils) {
        super(DefaultConfigMessage.getDefaultInstance());
      }
}
