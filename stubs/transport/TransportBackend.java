package transport;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * Stand-in for datatransport's CctTransportBackend, which is package-private with a private
 * send step: only the library branch of app.fragments.MultiTask (apply) reaches it.
 */
public class TransportBackend {

    public DataEncoder encoder;
    public int readTimeout;

    public static class Request {
        public URL url;
        public Object body;
        public String apiKey;
    }

    public static class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
