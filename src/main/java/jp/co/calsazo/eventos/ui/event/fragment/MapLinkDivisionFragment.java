/*
 * Builds a column of buttons, one per map link stored locally for a content (optionally narrowed
 * to one division), and opens the live venue map when a button is tapped. A tap remembers the
 * chosen link and writes connection, user and language values into the static EMConstants fields.
 * It then runs a chain: fetchSetting, fetchVenue, venue image download, and finally startVenumap,
 * with the host activity's progress indicator shown throughout. Before the map activity starts,
 * every booth of every booth module is published through EMConstants, together with a favourite
 * listener that keeps the local favourite table, the server and that dictionary in step. A network
 * failure in either fetch shows a retry dialog that repeats only the step that failed.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.FavoriteDeleteApi;
import jp.co.calsazo.eventos.api.event.FavoriteStoreApi;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.MapLinkWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.MapLinkModel;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.view.MapLinkButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tokyo.eventos.livemap.activity.EMMapActivity;
import tokyo.eventos.livemap.constant.EMConstants;
import tokyo.eventos.livemap.entity.setting.EMSettingEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueEntity;
import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;
import tokyo.eventos.livemap.model.EMSettingModel;
import tokyo.eventos.livemap.model.EMVenueModel;
import tokyo.eventos.livemap.util.EMDialogUtils;
import tokyo.eventos.livemap.view.EMPoiView;

public class MapLinkDivisionFragment extends BaseFragment {
    private static final String TAG = "MapLinkDivisionFragment";

    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    private static final String ARGS_KEY_DIVISION_ID = "ARGS_KEY_DIVISION_ID";

    /**
     * Both ids are -1 when the argument keys are missing, but stay at the int default 0 when no
     * argument bundle was set at all.
     */
    private int contentId;
    private int divisionId;

    private LinearLayout btnBase;
    private List<MapLinkModel.Contents> items;

    /**
     * Pass a negative divisionId to list every map link of the content instead of one division's
     * links.
     */
    public static MapLinkDivisionFragment newInstance(int contentId, int divisionId) {
        MapLinkDivisionFragment fragment = new MapLinkDivisionFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        args.putInt(ARGS_KEY_DIVISION_ID, divisionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments neither field is assigned, so divisionId stays 0, which initView
        // treats as a real division id rather than "all".
        if (bundle != null) {
            contentId = bundle.getInt(ARGS_KEY_CONTENT_ID, -1);
            divisionId = bundle.getInt(ARGS_KEY_DIVISION_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied; the lint warning for that is suppressed.
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.content_map_link_division, null);

        btnBase = view.findViewById(R.id.btn_base);

        view.setBackgroundColor(getThemeColor().background.base);

        // btnBase must already be looked up, because initView adds every button to it.
        initView(view);

        return view;
    }

    protected void initView(View view) {

        MapLinkModel model;
        // A negative id selects all links of the content; for example, newInstance(5, -1) reads
        // getByContentId(5), while newInstance(5, 2) reads only division 2 of content 5.
        if (divisionId < 0) {
            model = new MapLinkWorker().getByContentId(contentId);
        } else {
            model = new MapLinkWorker().getByContentIdAndDivisionId(contentId, divisionId);
        }
        items = model.contents;

        ThemeColor themeColor = getThemeColor();
        for (MapLinkModel.Contents item : items) {
            // One button per link, added to btnBase in the order the worker returned them.
            MapLinkButton button = new MapLinkButton(getContext(), themeColor);
            button.update(item);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapLinkButton btn = (MapLinkButton) v;
                    // Stored in a field because it is only read later by startVenumap, after the
                    // asynchronous fetches; a second tap before then replaces it.
                    selectedLink = btn.mapLink;

                    // These are static library-wide values, so each tap rewrites them before any
                    // map request is made.
                    EMConstants.API_DOMAIN = API_DOMAIN;
                    EMConstants.API_PATH = API_PATH;
                    EMConstants.USER_UUID = USER_UUID;
                    EMConstants.LANGUAE_CODE = EVLanguage.getLanguageCode(getActivity().getApplicationContext());
                    EMConstants.DIVISION_ID = divisionId;

                    // Starts the fetch chain that ends in startVenumap.
                    fetchSetting();
                }
            });

            btnBase.addView(button);
        }
    }

    //--------------------------------------------------
    // venue map
    //--------------------------------------------------

    private final static String API_DOMAIN = "https://s3-ap-northeast-1.amazonaws.com/livemap";
    private final static String API_PATH = "/tgs2018/";
    private final static String USER_UUID = "00000000000000000000000000000001";

    private MapLinkModel.Contents selectedLink;

    /**
     * Returns booth id string → attribute map with keys moduleId, contentId, id, html and
     * favorite, all as strings. If the same booth id appears under two contents, the later put
     * overwrites the earlier entry. With no booth modules, or null booth lists, the map is simply
     * empty.
     */
    private HashMap<String, HashMap<String, String>> loadBoothDictionary() {
        HashMap<String, HashMap<String, String>> booths = new HashMap<>();

        int moduleId = Module.MODULE_ID_BOOTH;
        List<ContentModulesEntity> list = new ContentModulesWorker().getByModuleId(moduleId);
        if (list != null) {
            for (ContentModulesEntity module: list) {
                List<BoothDetailModel> models = new BoothWorker().getContents(module.content_id);
                if (models == null) {
                    continue;
                }

                for (BoothDetailModel model: models) {
                    // moduleId is the same booth module id for every entry; only contentId and id
                    // vary.
                    final String moduleIdString = String.valueOf(moduleId);
                    final String contentIdString = String.valueOf(model.contentId);
                    final String boothIdString = String.valueOf(model.boothId);
                    final String html = model.outputHtml;
                    final String favorite = String.valueOf(model.isFavorite);

                    HashMap<String, String> item = new HashMap<>();
                    item.put("moduleId", moduleIdString);
                    item.put("contentId", contentIdString);
                    item.put("id", boothIdString);
                    item.put("html", html);
                    item.put("favorite", favorite);

                    booths.put(boothIdString, item);
                }
            }
        }

        return booths;
    }

    /**
     * The booth dictionary and favourite listener are published before the activity starts so the
     * map can read them from EMConstants when it opens.
     */
    private void startVenumap() {
        // booth favorite
        EMConstants.BOOTHS = loadBoothDictionary();

        EMConstants.favoriteListener = new EMPoiView.FavoriteListener() {
            @Override
            public void onClickFavorite(EMPoiView poiView, EMVenuePoiEntity item) {
                // EMConstants.BOOTHS の「favorite」データを更新する。
                final int moduleId = Module.MODULE_ID_BOOTH;
                // The POI's id is used as the dictionary key to recover which content the booth
                // belongs to, which the favourite calls need.
                final int contentId = Integer.valueOf(EMConstants.BOOTHS.get(String.valueOf(item.getId())).get("contentId"));

                int boothId = item.getId();
                // The POI's current state decides the action: if it is a favourite, delete it
                // locally and on the server; otherwise insert it locally, and send the store
                // request only when the booth detail is found, since that request needs its title.
                if (item.isFavorite()) {
                    new FavoriteWorker().delete(moduleId, contentId, boothId);
                    FavoriteDeleteApi favoriteDeleteApi = new FavoriteDeleteApi(contentId, boothId);
                    favoriteDeleteApi.send();
                }
                else {
                    new FavoriteWorker().insert(moduleId, contentId, boothId);
                    BoothDetailModel model = new BoothWorker().getContentsByBoothId(contentId, boothId);
                    if (model != null) {
                        FavoriteStoreApi favoriteStoreApi = new FavoriteStoreApi(contentId, boothId, model.title);
                        favoriteStoreApi.send();
                    }
                }

                // Rebuilt after the table change so the dictionary's favorite strings match the
                // stored state.
                EMConstants.BOOTHS = loadBoothDictionary();

                // お気に入りボタン設定
                boolean currentFavorite = item.isFavorite();
                // The POI is flipped only after persistence, and its button is redrawn from the
                // new value.
                item.setFavorite(!currentFavorite);
                poiView.setFavoriteButton(item.isFavorite());
            }
        };

        // Startup position values are passed as strings under the "startup-option" extra, taken
        // from the link chosen on tap.
        Bundle bundle = new Bundle();
        bundle.putString("latitude", String.valueOf(selectedLink.items.latitude));
        bundle.putString("longitude", String.valueOf(selectedLink.items.longitude));
        bundle.putString("bearing", String.valueOf(selectedLink.items.bearing));
        bundle.putString("zoom", String.valueOf(selectedLink.items.zoom));

        Intent intent = new Intent(getActivity(), EMMapActivity.class);
        intent.putExtra("startup-option", bundle);
        startActivity(intent);

        // Hides the progress indicator that fetchSetting turned on.
        setProgressVisibled(false);
    }

    /**
     * Shows progress, then fetches the map settings. Any response, whatever its status, moves on
     * to fetchVenue.
     */
    private void fetchSetting() {
        // 更新処理
        setProgressVisibled(true);
        EMSettingModel.getInstance(getActivity()).fetch(new Callback<EMSettingEntity>() {
            @Override
            public void onResponse(Call<EMSettingEntity> call, Response<EMSettingEntity> response) {
                fetchVenue();
            }

            @Override
            public void onFailure(Call<EMSettingEntity> call, Throwable t) {
                // If the fragment is no longer attached, no dialog is shown and the progress
                // indicator is left as it is.
                if (getContext() == null) {
                    return;
                }
                // Retrying calls fetchSetting again, which shows progress again; in the meantime
                // the progress indicator is hidden below.
                EMDialogUtils.showNetworkErrorDialog(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        fetchSetting();
                    }
                });

                setProgressVisibled(false);
            }
        });
    }

    /**
     * After the venue data arrives, the venue images are downloaded. The map opens only once the
     * download completes and the fragment is still attached.
     */
    private void fetchVenue() {
        // 設定受信後は、venueマップの情報も一緒に更新データをダウンロードする
        EMVenueModel model = EMVenueModel.getInstance(getActivity());
        model.fetch(new Callback<EMVenueEntity>() {
            @Override
            public void onResponse(Call<EMVenueEntity> call, Response<EMVenueEntity> response) {
                model.downloadVenueImages(new EMVenueModel.EMVenueImageDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (getContext() == null) {
                            return;
                        }
                        // 地図を表示する
                        startVenumap();
                    }
                });
            }

            @Override
            public void onFailure(Call<EMVenueEntity> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                // Retry repeats only the venue fetch, not the settings fetch that already
                // succeeded.
                EMDialogUtils.showNetworkErrorDialog(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        fetchVenue();
                    }
                });

                setProgressVisibled(false);
            }
        });
    }

    /**
     * Progress is toggled only when hosted by EventRootActivity; under any other activity this
     * does nothing.
     */
    private void setProgressVisibled(boolean visible) {
        FragmentActivity activity = getActivity();
        if (activity instanceof EventRootActivity) {
            ((EventRootActivity) activity).setProgressVisibled(visible);
        }
    }

}
