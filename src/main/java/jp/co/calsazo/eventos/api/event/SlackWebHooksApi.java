/*
 * Posts a diagnostic message to a Slack incoming webhook describing the device's GPS and network
 * state. sendMessageToSlack turns its arguments into four labelled text lines, wraps them as
 * mrkdwn fields of one section block, and sends the JSON through HttpRequestExecutor with a JSON
 * content-type header. The webhook reply is only logged, and nothing is returned to the caller.
 */
package jp.co.calsazo.eventos.api.event;

import android.location.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpRequestExecutor;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlackWebHooksApi {

    /**
     * Public and mutable; each call posts to whatever value this holds at that moment.
     */
    public static String requestUrl = "https://hooks.slack.com/services/YOUR_WEBHOOK_PATH";


    private static Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        return header;
    }

    public static void sendMessageToSlack(boolean flag5G, boolean isGspEnter, String osVersion, String deviceName, Location location) {
        List<SlackRequest> list = new ArrayList();

        String gpsStateText = "";
        // location is read here, outside the try block, so a null location throws to the caller;
        // coordinates print with three decimals, e.g. 35.68149 becomes "35.681".
        if(isGspEnter) {
            gpsStateText = "enter (lat : " + String.format("%.3f", location.getLatitude()) + " long: " + String.format("%.3f", location.getLongitude()) + ")";
        } else {
            gpsStateText = "leave (lat : " + String.format("%.3f", location.getLatitude()) + " long: " + String.format("%.3f", location.getLongitude()) + ")";
        }

        list.add(new SlackRequest("*GPS Limit:* " + gpsStateText));
        list.add(new SlackRequest("*Flag 5G:* " + flag5G));
        list.add(new SlackRequest("*OS:* Android: " + osVersion));
        list.add(new SlackRequest("*Device name:* " + deviceName));

        // The body takes the form
        // {"blocks":[{"type":"section","fields":[{"type":"mrkdwn","text":"*GPS Limit:* enter
        // (...)"}, ...]}]}, with one field per SlackRequest in list order.
        JSONObject sectionJsonObject = new JSONObject();
        try {
            sectionJsonObject.put("type", "section");

            JSONArray array = new JSONArray();

            for(SlackRequest request : list) {
                JSONObject mrkdwnJsonObject = new JSONObject();
                mrkdwnJsonObject.put("type", "mrkdwn");
                mrkdwnJsonObject.put("text", request.text);
                array.put(mrkdwnJsonObject);
            }

            sectionJsonObject.putOpt("fields", array);

            JSONArray blocksArray = new JSONArray();
            blocksArray.put(sectionJsonObject);

            JSONObject bodyJsonObject = new JSONObject();
            bodyJsonObject.putOpt("blocks", blocksArray);

            DebugLog.d("sendMessageToSlack", bodyJsonObject.toString());

            // method 2: POST
            HttpRequest slackWebhookApiRequest =
                    new HttpRequest(requestUrl, 2, getHeader(), bodyJsonObject.toString());

            HttpRequestExecutor slackWebhookApiExecutor = new HttpRequestExecutor();
            // Both callbacks only log: the HTTP status when the request finishes, the exception
            // message on error.
            slackWebhookApiExecutor.setHttpRequestListener(new HttpRequestExecutor.HttpRequestExecutorListener() {
                @Override
                public void onRequestFinish(HttpRequest request, HttpResponse response) {
                    DebugLog.d("sendMessageToSlack", String.valueOf(response.getHttpStatus()));
                }

                @Override
                public void onRequestError(HttpRequest request, Throwable t) {
                    DebugLog.d("sendMessageToSlack", t.getMessage());
                }
            });

            slackWebhookApiExecutor.executeRequest(slackWebhookApiRequest);

        } catch (Exception e) {
            DebugLog.d("sendMessageToSlack", e.getMessage());
            e.printStackTrace();
        }
    }

}
