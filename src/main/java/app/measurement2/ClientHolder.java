package app.measurement2;

public final class ClientHolder {
  public final support.ClientHandle client;
  public ClientHolder(support.ClientHandle client) {
    this.client = client;
  }
}
