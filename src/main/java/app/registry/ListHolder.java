package app.registry;

import java.util.ArrayList;

public final class ListHolder {
  /**
   * This is null when built with kind 1, so readers must handle null.
   */
  public Object optionsSet;

  public ListHolder (int kind) {
    // kind 1 leaves the field unset; every other kind starts with an empty list
    if (kind != 1) {
      optionsSet = new ArrayList<>();
    }
  }
}
