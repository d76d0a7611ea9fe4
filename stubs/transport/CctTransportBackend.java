package transport;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * Stand-in for datatransport's CctTransportBackend, which is package-private with a private
 * send step: only the library branch of app.fragments.MultiTask (apply) reaches it.
 */
public class CctTransportBackend {

    public DataEncoder dataEncoder;
    public int readTimeout;

    public static class HttpRequest {
        public URL url;
        public Object requestBody;
        public String apiKey;
    }

    public static class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
