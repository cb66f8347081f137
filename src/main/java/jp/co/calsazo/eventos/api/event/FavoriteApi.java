/*
 * Adds favorites by POSTing a JSON object whose list field holds FavoriteRequestEntity items. The
 * single-entity constructor wraps its argument into a one-element list and delegates. The list
 * constructor sets the logged-in account, builds the URL from the current event, serializes the
 * body and sets the JSON content type. send then posts it.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.event.entity.FavoriteRequestEntity;

/**
 *
 * お気に入り登録を追加するAPI
 *
 */

public class FavoriteApi extends ApiV2Manager<List<FavoriteApi.ResponseData>> {
    private String requestUrl;
    protected final String TAG="FavoriteApi";




    public class PostData {
        public List<FavoriteRequestEntity> list;


    }


    public class ResponseData {

    }


    public FavoriteApi(FavoriteRequestEntity fre) {
        // Collections.singletonList gives an immutable one-element list. That is enough here,
        // because the list is only read when Gson serializes it.
        this(Collections.singletonList(fre));
    }


    public FavoriteApi(List<FavoriteRequestEntity> fre) {



        // 固定値
        String fixed_id = "654";

        // ログイン中のアカウント取得
        setLoginAccount(LoginAccount.getInstance(ApplicationController.getInstance(), false));

        // The URL needs only the fixed id and current event id; the entities travel in the body.
        String content_id = getCurrentEventId();

        String url_id = URLBuilder.API_FAVORITE_URL;
        requestUrl = String.format(url_id,fixed_id,content_id);

        PostData pd = new PostData();
        // The JSON key comes from the field name, producing a body of the form {"list":[...]} with
        // one object per entity.
        pd.list = fre;

        Gson gson = new GsonBuilder().create();
        body = gson.toJson(pd);

        header.put("content-type","application/json");

        DebugLog.d(TAG,"requestUrl:"+requestUrl);

    }


    @Override
    protected Gson createGsonBuilder() {
        GsonBuilder gson = new GsonBuilder();
        return gson.create();
    }


    public void send() {
        sendPostRequest(requestUrl);
    }

}
