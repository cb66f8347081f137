/*
 * A RecyclerView adapter that shows booth and place (stage) rows in the live map drawer, reading
 * them from `model.entities`. The constructor loads the live map base record for the content ID
 * once. `onBindViewHolder` uses that record for each row's tag label, picks the image, colour and
 * label by spot type, and attaches a tap listener. The listener posts a `DrawerEvent` on the
 * default EventBus. Rows of any other type get only their title set.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model.DrawerListViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * ライブマップのコンテンツリストアダプター
 */
public class DrawerContentRecyclerAdapter extends RecyclerView.Adapter<DrawerContentRecyclerAdapter.ViewHolder> {

    /** コンテキスト */
    private Context context;

    /** コンテンツID */
    private int contentId;

    /** モデル */
    private DrawerListViewModel.ContentRecyclerModel model;

    /** ファイルローダー */
    private EventFileLoader fileLoader;

    /** ライブマップベース */
    private LiveMapBaseEntity baseEntity;

    /**
     * Caller must pass the model; it is kept by reference, so replacing `model.entities` contents
     * takes effect on the next bind. The base record is fetched once here, so every bind reads the
     * same booth and place labels. Changes to the base made after construction are not picked up.
     */
    public DrawerContentRecyclerAdapter(Context context, int contentId, DrawerListViewModel.ContentRecyclerModel model) {
        this.context = context;
        this.contentId = contentId;
        this.model = model;

        // ファイルローダーを生成
        fileLoader = new EventFileLoader();

        // ベースを取得
        this.baseEntity = new LiveMapWorker().getBaseByContentId(this.contentId);
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the returned
     * holder's view itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 行のView(xml)を読込
        View v = LayoutInflater.from(context).inflate(R.layout.row_recycler_live_map_content, viewGroup, false);

        // Viewが生成されたものを渡す
        return new ViewHolder(v);
    }

    /**
     * Reads `model.entities` without a null check. It relies on `getItemCount` returning 0 when
     * the model or list is null, so that RecyclerView never asks for a position.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // position=現在の行位置からentityを切り出す
        final LiveMapDrawerContentViewEntity entity = model.entities.get(position);

        // - - 各種Entity情報をViewに埋め込んでいく

        // A. ブースの場合とステージの場合で処理を変える
        // 1. ブースの場合
        if (entity.getType() == LiveMapSpotEntity.Type.Booth) {
            // 画像スポット画像取得
            ImageObject imageObject = new ImageObject();
            // The wrapper is only drawn when `entity.image` is non-null; otherwise the bundled
            // booth placeholder is used, both at a 16:9 ratio.
            imageObject.file = entity.image;

            // 存在チェック：あるなら読み込み、ないならno Imageのものを読み込みます。
            if (entity.image != null) {
                // booth画像
                viewHolder.image.drawableImageObject(imageObject, 16, 9, false);
            } else {
                // booth画像
                viewHolder.image.drawableImageResource(R.drawable.default_pic_booth, 16, 9);
            }

            // タグ背景カラー
            viewHolder.tag.setBackgroundColor(context.getResources().getColor(R.color.liveMapDrawerTagBooth));
            // タグテキスト
            if (baseEntity != null && baseEntity.booth_name != null && !baseEntity.booth_name.isEmpty()) {
                // The tag shows the base's `booth_name` only when the base exists and the name is
                // non-null and non-empty.
                viewHolder.tag.setText(baseEntity.booth_name);
                viewHolder.tag.setVisibility(View.VISIBLE);
            } else {
                // Hiding the tag explicitly matters because holders are recycled. A holder last
                // bound to a labelled row would otherwise keep showing the old text. Likewise
                // VISIBLE above restores a tag hidden by an earlier bind.
                viewHolder.tag.setVisibility(View.GONE);
            }

            // ブースタップ時のリスナー
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                // `entity` is captured at bind time, so the event carries the row the holder
                // showed when bound. The trailing false is passed on as given to
                // `DrawerEvent.OnBoothTap`.
                @Override
                public void onClick(View v) {
                    // イベントで通知する
                    EventBus.getDefault().post(
                            new DrawerEvent.OnBoothTap(
                                    entity.connection_content_id,
                                    entity.connection_id,
                                    entity.live_map_spot_id,
                                    entity.name,
                                    false
                            )
                    );
                }
            });
        } else if (entity.getType() == LiveMapSpotEntity.Type.Place) {
            // 2. プレース(ステージ)の場合
            // no Imageのものを読み込みます。
            // ステージ画像
            viewHolder.image.drawableImageResource(R.drawable.default_pic_stage, 16, 9);

            // タグテキスト
            if (baseEntity != null && baseEntity.place_name != null && !baseEntity.place_name.isEmpty()) {
                // Places use the base's `place_name` under the same non-null, non-empty rule as
                // booths.
                viewHolder.tag.setText(baseEntity.place_name);
                viewHolder.tag.setVisibility(View.VISIBLE);
            } else {
                // Hidden here for the same recycling reason as the booth branch.
                viewHolder.tag.setVisibility(View.GONE);
            }
            // 背景カラー
            viewHolder.tag.setBackgroundColor(context.getResources().getColor(R.color.liveMapDrawerTagStage));

            // プレース(ステージ)タップ時のリスナー
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                // Same payload shape as the booth tap, sent as `OnPlaceTap` so subscribers can
                // tell the two spot kinds apart.
                @Override
                public void onClick(View v) {
                    // イベントで通知する
                    EventBus.getDefault().post(
                            new DrawerEvent.OnPlaceTap(
                                    entity.connection_content_id,
                                    entity.connection_id,
                                    entity.live_map_spot_id,
                                    entity.name,
                                    false
                            )
                    );
                }
            });
        }

        // B. ブースとプレース（ステージ）の共通項目
        // 共通項目-各行名称
        viewHolder.title.setText(entity.name);
    }

    /**
     * Returns 0 instead of throwing when the model or its list is missing; the bind method depends
     * on this guard.
     */
    @Override
    public int getItemCount() {
        if (model != null && model.entities != null)
            return model.entities.size();
        else
            return 0;
    }

    /**
     * ViewHolder（画面の各項目部品の束をわかりやすいようにしたクラス）
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /** 画像 */
        final ImageCenterCropView image;

        /** 名称 */
        final TextView title;

        /** タグ */
        final TextView tag;

        /**
         * The three child views are looked up once per inflated row and reused on every later
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // 画像
            image = itemView.findViewById(R.id.image);
            // 名称
            title = itemView.findViewById(R.id.title);
            // タグ
            tag = itemView.findViewById(R.id.tag);
        }
    }
}
