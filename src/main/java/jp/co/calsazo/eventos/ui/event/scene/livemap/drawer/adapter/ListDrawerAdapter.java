/*
 * A ListView BaseAdapter that renders the drawer's booth and place rows from a caller-supplied
 * list. Reused row views keep their child views in a `ViewHolder` stored with `setTag`. Every
 * `getView` sets image, tag label, detail text and title, reading the base record loaded once in
 * the constructor. It also queries the database for booth category names and favourite state.
 * Tapping a row posts `OnBoothTap` or `OnPlaceTap` on the default EventBus. Tapping the favourite
 * mark flips the stored state, queues a `LiveMapUpdateFavoriteHandler` on a Handler, and plays a
 * burst animation when adding.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.handler.LiveMapUpdateFavoriteHandler;

import org.greenrobot.eventbus.EventBus;

import xyz.hanks.library.bang.SmallBangView;

/**
 * ライブマップのDrawerのリスト Adapter
 */
public class ListDrawerAdapter extends BaseAdapter {

    /** インフレーター */
    private LayoutInflater inflater;

    /** コンテキスト */
    private Context context;

    /** コンテンツID */
    private int contentId;

    private View titleView;

    /** エンティティリスト */
    private List<LiveMapDrawerContentViewEntity> entities;

    /**
     * Loaded once in the constructor for the given content ID and read by every `getView` for the
     * tag labels; null means no tag is shown.
     */
    private LiveMapBaseEntity baseEntity;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param contentId コンテンツID
     * @param entities エンティティリスト
     */
    public ListDrawerAdapter(Context context, int contentId, List<LiveMapDrawerContentViewEntity> entities) {
        // The list is kept by reference and must be non-null, because `getCount` and `getView`
        // dereference it directly.
        this.context = context;
        this.contentId = contentId;
        this.entities = entities;
        // インフレーター作成：ContextからLayoutInflaterがとれる
        this.inflater = LayoutInflater.from(context);
        // ベース情報
        baseEntity = new LiveMapWorker().getBaseByContentId(contentId);
    }

    /**
     * No null guard; a null list throws here.
     */
    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public LiveMapDrawerContentViewEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports 0 as its ID, so row IDs cannot be used to tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 各種Entity情報
        final LiveMapDrawerContentViewEntity entity = entities.get(position);

        // XMLのコンポーネントの関連づけ
        ViewHolder holder;
        // `view` is either a freshly inflated row or the recycled `convertView`; in both cases the
        // holder is reached through the view's tag.
        View view;

        // XMLのコンポーネントの関連づけ -1 : 役割キャッシュ
        if (convertView == null) {
            // 再利用できるViewがない場合は新規作成
            holder = new ViewHolder();
            // 画像・ブース名等のまとまり
            view = inflater.inflate(R.layout.row_live_map_drawer_content_list, parent, false);
            // Each child is looked up once per inflated row and cached in the holder for later
            // reuse.
            holder.image = (ImageCenterCropView) view.findViewById(R.id.image);
            holder.tag = (TextView) view.findViewById(R.id.tag);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.detail = (TextView) view.findViewById(R.id.detail);
            holder.favorite_check = (SmallBangView) view.findViewById(R.id.favorite_check);

            // ビューにホルダーを格納
            view.setTag(holder);
        } else {
            // キャッシュがすでにある場合はそちらを利用
            holder = (ViewHolder) convertView.getTag();
            // Assumes any `convertView` was created by this adapter, so its tag is a `ViewHolder`.
            view = convertView;
        }

        // 各種Entity情報ViewにEntity情報を埋め込んでいく
        // A. ブースの場合とステージの場合で処理を変える
        // 1. ブースの場合
        if (entity.getType() == LiveMapSpotEntity.Type.Booth) {
            // スポット画像取得
            ImageObject imageObject = new ImageObject();
            imageObject.file = entity.image;

            // booth画像
            if (entity.image != null) {
                // The spot's own image is drawn at 16:9 when present; otherwise the bundled booth
                // placeholder is used at the same ratio.
                holder.image.drawableImageObject(imageObject, 16, 9, false);
            } else {
                holder.image.drawableImageResource(R.drawable.default_pic_booth, 16, 9);
            }

            // tag 表示名
            if (baseEntity != null && baseEntity.booth_name != null && !baseEntity.booth_name.isEmpty()) {
                // The label comes from the base's `booth_name`, shown only when non-null and
                // non-empty.
                holder.tag.setText(baseEntity.booth_name);
                holder.tag.setVisibility(View.VISIBLE);
            } else {
                // Explicitly hidden so a recycled row does not keep the previous row's label.
                holder.tag.setVisibility(View.GONE);
            }

            // 背景カラー
            holder.tag.setBackgroundColor(context.getResources().getColor(R.color.liveMapDrawerTagBooth));

            // 概要
            holder.detail.setText(StringUtil.implode(new BoothWorker().getCategoryName(
                    entity.connection_id,
                    entity.connection_content_id
            ), " / "));

            // リスナー：ブース選択時のリスナー
            view.setOnClickListener(new View.OnClickListener() {
                // Posts the four-argument `OnBoothTap` built from the entity captured when this
                // row was last bound.
                @Override
                public void onClick(View v) {
                    // イベントで通知する
                    EventBus.getDefault().post(
                            new DrawerEvent.OnBoothTap(
                                    entity.connection_content_id,
                                    entity.connection_id,
                                    entity.live_map_spot_id,
                                    entity.name
                            )
                    );
                }
            });
        } else if (entity.getType() == LiveMapSpotEntity.Type.Place) {
            // 2. プレース(ステージ)の場合
            // no Imageのものを読み込みます。
            // ステージ画像
            holder.image.drawableImageResource(R.drawable.default_pic_stage, 16, 9);

            // tag 表示名
            if (baseEntity != null && baseEntity.place_name != null && !baseEntity.place_name.isEmpty()) {
                // Places use the base's `place_name` under the same non-null, non-empty rule.
                holder.tag.setText(baseEntity.place_name);
                holder.tag.setVisibility(View.VISIBLE);
            } else {
                // Hidden for the same recycling reason as the booth branch.
                holder.tag.setVisibility(View.GONE);
            }

            // 背景カラー
            holder.tag.setBackgroundColor(context.getResources().getColor(R.color.liveMapDrawerTagStage));

            // 概要（placeの場合は空）
            holder.detail.setText("");

            // リスナー：ステージ選択時のリスナー
            view.setOnClickListener(new View.OnClickListener() {
                // Posts the four-argument `OnPlaceTap` with the same fields as the booth event.
                @Override
                public void onClick(View v) {
                    // イベントで通知する
                    EventBus.getDefault().post(
                            new DrawerEvent.OnPlaceTap(
                                    entity.connection_content_id,
                                    entity.connection_id,
                                    entity.live_map_spot_id,
                                    entity.name
                            )
                    );
                }
            });
        }

        // B. ブースとプレース（ステージ）の共通項目
        // 共通項目-各行名称
        holder.title.setText(entity.name);

        // お気に入りチェック状態 selected
        holder.favorite_check.setSelected(isFavorited(entity));
        // お気に入りチェックリスナー
        holder.favorite_check.setOnClickListener(new View.OnClickListener() {
            // Recomputes favourite state from the database at tap time instead of trusting the
            // view's selected flag.
            @Override
            public void onClick(View v) {
                // `type` is the code handed to `LiveMapUpdateFavoriteHandler`. It is 8 for booths
                // and 32 for places; any other spot type returns early and nothing changes.
                int type;
                // A. 種類別
                // 1. ブース
                if (entity.getType() == LiveMapSpotEntity.Type.Booth) {
                    type = 8;
                }
                // 2. ステージ
                else if (entity.getType() == LiveMapSpotEntity.Type.Place) {
                    type = 32;
                } else {
                    // 何もしない
                    return;
                }

                // お気に入り状態を反転
                boolean isFavorited = !isFavorited(entity);
                // The new state is the opposite of what the database holds now. For example, a
                // booth already stored as a favourite gives false, so the mark is deselected and
                // the handler is told to unfavourite. The update is posted to a Handler on the
                // clicking thread's looper, so it runs after this click returns.
                v.setSelected(isFavorited);

                // update favorite table
                new Handler().post(
                        new LiveMapUpdateFavoriteHandler(
                                type,
                                entity.connection_content_id,
                                entity.connection_id,
                                entity.name,
                                isFavorited
                        )
                );

                // 未お気に入り⇒お気に入り時にはアニメーションさせる。
                if (isFavorited) {
                    ((SmallBangView) v).likeAnimation();
                }
            }
        });

        // The same view is returned whether it was inflated or recycled; every field above was
        // rewritten for this position.
        return view;
    }

    /**
     * Returns false for a null entity or an unknown type. Otherwise a row counts as a favourite
     * when the `FavoriteWorker` lookup returns a non-null record. This runs on every `getView` and
     * every favourite tap, each time with a new `FavoriteWorker`.
     */
    private boolean isFavorited(LiveMapDrawerContentViewEntity entity) {
        // 0. 不正引数
        if (entity == null) return false;

        // A. 種類別
        // 1. ブース
        if (entity.getType() == LiveMapSpotEntity.Type.Booth) {
            // Booths are looked up under `MODULE_ID_BOOTH`, keyed by the connection content ID and
            // connection ID.
            return new FavoriteWorker().getByDetailId(
                    Module.MODULE_ID_BOOTH,
                    entity.connection_content_id,
                    entity.connection_id
            ) != null;
        }
        // 2. ステージ
        else if (entity.getType() == LiveMapSpotEntity.Type.Place) {
            // Places use `MODULE_ID_PLACE` with the same two keys.
            return new FavoriteWorker().getByDetailId(
                    Module.MODULE_ID_PLACE,
                    entity.connection_content_id,
                    entity.connection_id
            ) != null;
        }

        // Spot types other than booth and place are never reported as favourites.
        return false;
    }

    /**
     * ViewHolder（画面の各項目部品の束をわかりやすいようにしたクラス）
     */
    private class ViewHolder {

        /** 画像 */
        ImageCenterCropView image;

        /** お気に入りチェックマーク */
        SmallBangView favorite_check;

        /** 名称 */
        TextView title;

        /** 概要 */
        TextView detail;

        /** タグ */
        TextView tag;
    }
}
