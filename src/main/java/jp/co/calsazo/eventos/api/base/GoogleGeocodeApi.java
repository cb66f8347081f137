/*
 * Looks up a Japanese postal code with the Google Geocoding web service and gives the listener a
 * prefecture and two address lines built from the first result. The constructor builds the query
 * URL once. send issues a GET through HttpRequestExecutor, and the finish callback parses the body
 * and picks onSuccess or onFailed. A transport error, a non-success status, a non-OK geocode
 * status, an empty result, a missing prefecture or malformed JSON each end in onFailed, which
 * carries no reason.
 */
package jp.co.calsazo.eventos.api.base;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpRequestExecutor;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/// <summary>
/// 郵便番号から住所を取得する (Google Geocoding API)
/// </summary>
public class GoogleGeocodeApi {

    protected final String TAG = "GoogleGeocodeApi";

    private static final String GEOCODE_URL = "https://maps.googleapis.com/maps/api/geocode/json";

    private final Context context;
    private final String requestUrl;
    private final GoogleGeocodeApiListener listener;

    public interface GoogleGeocodeApiListener {
        void onSuccess(String prefecture, String address1, String address2);

        void onFailed();
    }

    public GoogleGeocodeApi(Context context, String postalCode, String language, GoogleGeocodeApiListener listener) {
        this.context = context;
        this.listener = listener;
        // appendQueryParameter encodes each value; components=country:JP limits matches to Japan,
        // so the postal code is read as a Japanese one.
        requestUrl = Uri.parse(GEOCODE_URL).buildUpon()
                .appendQueryParameter("address", postalCode)
                .appendQueryParameter("components", "country:JP")
                .appendQueryParameter("language", language)
                .build().toString();
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    public void send() {
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        HttpRequestExecutor executor = new HttpRequestExecutor();
        executor.setHttpRequestListener(new HttpRequestExecutor.HttpRequestExecutorListener() {
            @Override
            public void onRequestFinish(HttpRequest request, HttpResponse response) {
                // parse runs only for a success status; a null from either branch means failure.
                String[] address = response.isSuccess() ? parse(response.parseTextBody()) : null;
                if (address != null) {
                    listener.onSuccess(address[0], address[1], address[2]);
                } else {
                    listener.onFailed();
                }
            }

            @Override
            public void onRequestError(HttpRequest request, Throwable t) {
                DebugLog.d(TAG, "onRequestError:" + request);
                listener.onFailed();
            }
        });
        executor.executeRequest(new HttpRequest(requestUrl, HttpRequest.METHOD_GET, header, null));
    }

    /**
     * 都道府県: administrative_area_level_1
     * 住所1: administrative_area_level_2 + locality
     * 住所2: sublocality_level_1 〜 sublocality_level_5
     */
    private String[] parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            // Geocoding reports its own status inside the body, so an HTTP success can still carry
            // a status such as ZERO_RESULTS, which counts as failure here.
            if (!"OK".equals(json.optString("status"))) {
                return null;
            }
            JSONArray results = json.getJSONArray("results");
            if (results.length() == 0) {
                return null;
            }
            // Only the first result is used; any further candidates are ignored.
            JSONArray components = results.getJSONObject(0).getJSONArray("address_components");
            String prefecture = null;
            // county and locality default to empty strings, so a missing part drops out of
            // address1 instead of printing "null".
            String county = "";
            String locality = "";
            String[] sublocalities = new String[5];
            for (int i = 0; i < components.length(); i++) {
                JSONObject component = components.getJSONObject(i);
                JSONArray types = component.getJSONArray("types");
                String name = component.getString("long_name");
                // A component can carry several types and each is checked; a later component with
                // the same type overwrites an earlier one.
                for (int j = 0; j < types.length(); j++) {
                    String type = types.getString(j);
                    if (type.equals("administrative_area_level_1")) {
                        prefecture = name;
                    } else if (type.equals("administrative_area_level_2")) {
                        county = name;
                    } else if (type.equals("locality")) {
                        locality = name;
                    } else if (type.startsWith("sublocality_level_")) {
                        // The number after the prefix picks the slot; a non-numeric suffix throws
                        // NumberFormatException, which the outer catch turns into a failure.
                        int level = Integer.parseInt(type.substring("sublocality_level_".length()));
                        if (level >= 1 && level <= 5) {
                            sublocalities[level - 1] = name;
                        }
                    }
                }
            }
            // The prefecture is the only required part; without it the whole lookup fails.
            if (prefecture == null) {
                return null;
            }
            StringBuilder address2 = new StringBuilder();
            // Slots are joined from level 1 to level 5 with no separator, whatever order the
            // components came in: level 2 "Koen" listed before level 1 "Shiba" still gives
            // "ShibaKoen".
            for (String sublocality : sublocalities) {
                if (sublocality != null) {
                    address2.append(sublocality);
                }
            }
            return new String[]{prefecture, county + locality, address2.toString()};
        } catch (Exception e) {
            DebugLog.d(TAG, "parse error:" + e.getMessage());
            return null;
        }
    }
}
