/*
 * Completes a ticket purchase for the given login account by POSTing the purchase transaction
 * token to the content's complete-purchase endpoint. Besides the language and log-check-key
 * headers it sends a ResponseType header of "Object", and the reply is parsed into a single
 * ResponseData carrying the payment details.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

public class TicketCompletePurchaseApi extends ApiV2Manager<TicketCompletePurchaseApi.ResponseData> {
	public static final String ERROR_KEY_GENERAL = "ticket";
	/**
	 * Holds the single general error key.
	 */
	public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL};
	protected final String TAG = "TicketCompletePurchaseApi";
	private String requestUrl;

	public TicketCompletePurchaseApi(LoginAccount loginAccount, int contentId, String purchaseTransactionToken, String logCheckKey) {
		setLoginAccount(loginAccount);
		header.put("Language", getLanguageCode());
		header.put("log-check-key", logCheckKey);
		header.put("ResponseType", "Object");
		requestUrl = String.format(URLBuilder.API_EVENT_TICKET_COMPLETE_PURCHASE_URL, "654", getCurrentEventId(), contentId);
		PostData data = new PostData();
		data.purchase_transaction_token = purchaseTransactionToken;
		// Produces {"purchase_transaction_token":"..."}; Gson omits a null token.
		body = new GsonBuilder().create().toJson(data);
		header.put("content-type", "application/json");
		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}

	@Override protected Gson createGsonBuilder() {
		return new GsonBuilder().create();
	}

	@Override public void send() {
		sendPostRequest(requestUrl);
	}

	public class ResponseData {
		public PaymentInfo payment_info;

		public class PaymentInfo {
			public String client_secret;
			public String three_ds_html;
			/**
			 * A boxed Integer, so it stays null when the reply lacks this field.
			 */
			public Integer ticket_charge_id;
		}
	}

	public class PostData {
		public String purchase_transaction_token;
	}
}
