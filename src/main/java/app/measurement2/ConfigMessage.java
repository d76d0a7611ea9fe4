package app.measurement2;

import java.util.Objects;

public  final class ConfigMessage extends
    BaseMessage
        implements MessageProvider {
  private static final ConfigMessage DEFAULT_INSTANCE;
  private int bitField;
  private int count;
  private boolean flagF;
  private boolean flagG;
  private String name = "";

  @Override
  public final Object dispatch(int method) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        Object[] keys = {"", "", "", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", keys);
      case 4:
        return new ConfigMessage();
      case 5:
        return new ConfigMessageBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }

  }

  /**
   * Return the default instance of a message.
   *
   * @return The default instance.
   */
  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Sets name to the specified value.
   *
   * @param value A String.
   */
  public static void setName(
      ConfigMessage message, String value) {
    Objects.requireNonNull(value);
    message.bitField |= 0x00000001;
    message.name = value;
  }

  public final boolean hasFlag2() {
    return (bitField & 0x00000002) != 0;
  }

  public final boolean hasFlag3() {
    return (bitField & 0x00000004) != 0;
  }

  public final boolean hasFlag4() {
    return (bitField & 0x00000008) != 0;
  }

  public final int getCount() {
    return count;
  }

  public final String getName() {
    return name;
  }

  public final boolean getFlagF() {
    return flagF;
  }

  public final boolean getFlagG() {
    return flagG;
  }

  static {
    DEFAULT_INSTANCE = new ConfigMessage();
    BaseMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
  }
}
