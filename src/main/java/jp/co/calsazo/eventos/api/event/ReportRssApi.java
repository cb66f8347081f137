/*
 * Downloads a report RSS feed whose URL is stored locally for a content id, and caches the result.
 * The constructor looks the URL up through ReportRssWorker and drops the authorization header
 * unless the URL is HTTPS on the report host. When the response's content type mentions xml, the
 * body is stored with an acquisition timestamp and handed to the listener. Any other response, or
 * a request error, ends in onFailed.
 */
package jp.co.calsazo.eventos.api.event;

import java.net.URI;
import java.net.URISyntaxException;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

public class ReportRssApi extends ApiManager {
	protected final String TAG = "ReportRssApi";
	private String requestUrl;
	private ReportRssApiListener listener;
	private int contentId;

	public interface ReportRssApiListener {
		void onSuccess(String xml);
		void onFailed();
	}

	public ReportRssApi(int contentId, ReportRssApiListener listener) {
		ReportRssEntity entity = new ReportRssWorker().getEntityById(contentId);
		this.contentId = contentId;
		this.listener = listener;
		// Without a stored entity or URL, requestUrl stays null.
		if(entity != null && entity.url != null) {
			// The authorization header is only sent to the app's own report host
			if( ! isReportHost(entity.url) && header.get("authorization") != null) {
				header.remove("authorization");
			}
			requestUrl = entity.url;
		}
	}

	private static boolean isReportHost(String url) {
		try {
			URI uri = new URI(url);
			return "https".equalsIgnoreCase(uri.getScheme()) && "report-host.example".equalsIgnoreCase(uri.getHost());
		} catch (URISyntaxException e) {
			return false;
		}
	}
	@Override
	public void send() {
		sendGetRequest(requestUrl);
	}

	@Override
	protected void processRequestFinish(HttpRequest request, HttpResponse response) {
		// This is a substring test, so "text/xml" and "application/rss+xml" both pass.
		if( ! response.getContentType().contains("xml")) {
			DebugLog.d(TAG, "processRequestError:" + request);
			if(listener != null) {
				listener.onFailed();
			}
			// The raw non-XML body goes to the error reporter after the listener has already been
			// told of the failure.
			ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
			return;
		}
		String xml = response.parseTextBody();
		ReportRssWorker worker = new ReportRssWorker();
		// The acquisition time is written before the XML itself is saved and before the listener
		// runs.
		EVPreference.putReportRssAcquisitionTime(ApplicationController.getInstance());
		worker.updateXml(contentId, xml);
		if(listener != null) {
			listener.onSuccess(xml);
		}
	}

	@Override
	protected void processRequestError(HttpRequest request) {
		DebugLog.d(TAG, "processRequestError:" + request);
		if(listener != null) {
			listener.onFailed();
		}
	}
}
