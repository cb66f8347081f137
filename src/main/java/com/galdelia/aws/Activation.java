/*
 * Keeps one shared set of SDK credentials for the whole process and fetches it from the API host.
 * execute stores the request token and secret key on the shared instance, then calls refresh.
 * refresh posts them with the saved or cleared user_id to /activation, fills the public fields
 * from the JSON reply and saves the returned user_id in private preferences. request is the common
 * HTTP helper that DynamoDbAccess and EventLog also call; it uses the static host URL and the
 * proxy configured in JBCPManager.
 */
package com.galdelia.aws;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdelia.JBCPException;
import com.galdelia.JBCPManager;
import com.galdelia.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Process-wide credentials of the SDK, obtained from the API host with the request token and
 * secret key (POST /activation). The device's user_id is kept in preferences and sent again, so
 * the server keeps the same identifier for this device.
 */
public class Activation {
    private static final String TAG = "Activation";
    private static final String PREFERENCES_NAME = "jbcp_activation";

    private static String hostUrl = "https://galdelia-api.example";
    private static Activation activation = null;

    private Context context;

    public String aws_access_key_id;
    public String aws_secret_access_key;
    public String aws_session_token;
    public String user_id;
    public String kinesis_stream;
    public String kinesis_hash;
    public String requestToken;
    public String secretToken;

    /**
     * Only the application context is kept, so the process-wide instance does not hold on to an
     * Activity.
     */
    private Activation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String getHostUrl() {
        return hostUrl;
    }

    public static void setHostUrl(String url) {
        hostUrl = url;
    }

    /**
     * Null until initialize or execute has run.
     */
    public static Activation getInstance() {
        return activation;
    }

    /**
     * Synchronized so two threads calling at once still get one instance. A later call with
     * another context keeps the first instance and its context.
     */
    public static synchronized Activation initialize(Context context) {
        if (activation == null) {
            activation = new Activation(context);
        }
        return activation;
    }

    /**
     * The tokens are assigned before refresh because refresh sends whatever requestToken and
     * secretToken hold at that moment.
     */
    public static void execute(Context context, String requestToken, String secretKey, boolean newToken) throws JBCPException {
        Activation activation = initialize(context);
        activation.requestToken = requestToken;
        activation.secretToken = secretKey;
        activation.refresh(newToken);
    }

    /**
     * Fetches new credentials. newToken asks the server to issue a new user_id for this device.
     */
    public synchronized void refresh(boolean newToken) throws JBCPException {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        try {
            JSONObject request = new JSONObject();
            request.put("request_token", requestToken);
            request.put("secret_key", secretToken);
            // With newToken the key is sent as JSON null. Otherwise the saved value is sent;
            // before the first activation there is none, and org.json drops a key put with Java
            // null, so the key is left out.
            request.put("user_id", newToken ? JSONObject.NULL : preferences.getString("user_id", null));
            request.put("new_token", newToken);

            JSONObject response = new JSONObject(request("POST", "/activation", request));
            // getString throws JSONException when any of these four keys is missing, which becomes
            // error 1003 below. The two Kinesis fields use optString and become empty strings
            // instead.
            aws_access_key_id = response.getString("aws_access_key_id");
            aws_secret_access_key = response.getString("aws_secret_access_key");
            aws_session_token = response.getString("aws_session_token");
            user_id = response.getString("user_id");
            kinesis_stream = response.optString("kinesis_stream");
            kinesis_hash = response.optString("kinesis_hash");
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so the next refresh already reads this user_id.
            preferences.edit().putString("user_id", user_id).apply();
            Util.logD(TAG, "activated: " + user_id);
        } catch (IOException | JSONException e) {
            JBCPException error = new JBCPException(1003, "activation failed: " + e.getMessage());
            error.initCause(e);
            throw error;
        }
    }

    /**
     * Sends a request to the API host and returns the response body. body is sent as JSON when
     * not null. A status other than 200 throws IOException.
     */
    static String request(String method, String path, JSONObject body) throws IOException {
        URL url = new URL(hostUrl + path);
        String proxyUrl = JBCPManager.getProxyUrl();
        // A null or empty proxy host means a direct connection. Otherwise the request goes through
        // an HTTP proxy at that host and JBCPManager.getProxyPort().
        HttpURLConnection connection = (HttpURLConnection) (proxyUrl == null || proxyUrl.isEmpty()
                ? url.openConnection()
                : url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyUrl, JBCPManager.getProxyPort()))));
        try {
            connection.setRequestMethod(method);
            // Allows 15 s to connect and 15 s for each read wait.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Only exactly 200 counts as success. A 201 or 204 is also thrown as IOException, with
            // the method, path and status in the message.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException(method + " " + path + ": HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                return Util.readStream(in);
            }
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }
}
