package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP call to the feed server at AppConstants.serverUrl. It runs on the caller's thread,
 * so callers start their own thread and answer on the UI thread themselves.
 */
public final class HttpRequest {

    public interface ResponseListener {
        void onSuccess(int responseCode, String response);

        void onFailure(int errorCode, String errorMessage);
    }

    /**
     * GET appends non-empty params as the query; POST sends them as a form body. A 2xx answer
     * gives its body, any other code its message, and an exception the code -1.
     */
    public static void send(String params, String path, boolean post, ResponseListener listener) {
        // The listener is called outside the try, so an exception thrown by onSuccess is not
        // reported as a failure.
        int code;
        String body;
        try {
            String url = AppConstants.serverUrl + path;
            // params are appended as given and must already be URL-encoded.
            if (!post && params != null && !params.isEmpty()) {
                url += "?" + params;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // 15 seconds each for connecting and for reading. A timeout ends in the catch with
            // code -1.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                // A null params sends an empty body.
                out.write((params == null ? "" : params).getBytes("UTF-8"));
                out.close();
            }
            code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                String message = connection.getResponseMessage();
                connection.disconnect();
                // The message may be null.
                listener.onFailure(code, message);
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads to the end of the stream, up to 4096 bytes per read.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            // Decoded as UTF-8 whatever charset the server declares.
            body = bytes.toString("UTF-8");
        } catch (Exception e) {
            // The message may be null.
            listener.onFailure(-1, e.getMessage());
            return;
        }
        listener.onSuccess(code, body);
    }
}
