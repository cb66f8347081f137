/*
 * A RecyclerView adapter for the live map's purpose filter chips, each a circle with an optional
 * purpose icon. Selection state is not kept here. It lives in the ID list returned by
 * `drawerController.getPurposeCheckIds()`, which bind reads and taps change in place. Binding
 * colours each chip by whether its purpose ID is in that list. A tap toggles the ID, recolours the
 * chip at once, and posts `DrawerEvent.OnPurposeTap` carrying that same list.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model.DrawerListViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * ライブマップの目的別アダプター
 * - 画像の表示を扱う
 */
public class DrawerPurposeRecyclerAdapter extends RecyclerView.Adapter<DrawerPurposeRecyclerAdapter.ViewHolder> {

    /** コンテキスト */
    private Context context;

    /** コントローラ */
    private DrawerController drawerController;

    /** コンテンツID */
    private int contentId;

    /** モデル */
    private DrawerListViewModel.PurposeModel model;

    /** ファイルローダー：サービスファイルを読み込むのに使う */
    private EventFileLoader fileLoader;

    private List<BoothDetailModel> entities;

    /**
     * The controller must be non-null, since every bind and tap calls `getPurposeCheckIds()` on
     * it.
     */
    public DrawerPurposeRecyclerAdapter(DrawerController drawerController, Context context, int contentId, DrawerListViewModel.PurposeModel model) {
        this.drawerController = drawerController;
        this.context = context;
        this.contentId = contentId;
        this.model = model;

        // 画像読み込みに使うファイルローダーを生成
        fileLoader = new EventFileLoader();
    }

    /**
     * Inflated with attachToRoot false; RecyclerView adds the row view itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 行のView(xml)を読込
        View v = LayoutInflater.from(context).inflate(R.layout.row_recycler_live_map_purpose, parent, false);

        // Viewが生成されたものを渡す
        return new ViewHolder(v);
    }

    /**
     * Like `getItemCount`, this reads `model.entities`, but with no null check. It relies on the
     * count being 0 when the model or list is null.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // - - positionから構造体のエンティティを切り出す
        final LiveMapPurposeEntity entity = model.entities.get(position);

        // - - 各種Entity情報をViewに埋め込んでいく
        // 円の初期色
        viewHolder.circle.setColorFilter(context.getResources().getColor(R.color.liveMapSpotPurposeUnSelect));
        // 目的画像
        if (entity.image != null && entity.image.file != null) {
            // The icon is shown and loaded from the service file only when both `image` and
            // `image.file` are present; otherwise it is GONE so a recycled holder drops the
            // previous icon.
            viewHolder.icon.setVisibility(View.VISIBLE);
            // 目的画像
            fileLoader.loadServiceImage(entity.image.file, viewHolder.icon);

            // This unselected tint is the default; the selection check below overwrites it for
            // both circle and icon.
            viewHolder.icon.setColorFilter(context.getResources().getColor(R.color.liveMapDrawerSpotPurposeUnSelectIcon));
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }
        // 選択された目的の色変更

        if (isSelected(entity)) {
            // A selected chip's circle takes the purpose's own colour from `getColorId(context)`,
            // while its icon gets the shared selected tint.
            viewHolder.circle.setColorFilter(entity.getColorId(context));
            viewHolder.icon.setColorFilter(context.getResources().getColor(R.color.liveMapDrawerSpotPurposeSelectIcon));
        } else {
            viewHolder.circle.setColorFilter(context.getResources().getColor(R.color.liveMapDrawerSpotPurposeUnSelect));
            viewHolder.icon.setColorFilter(context.getResources().getColor(R.color.liveMapDrawerSpotPurposeUnSelectIcon));
        }

        // - - リスナーを設定していく
        // タップ時に目的の選択状態を切り替える
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Linear scan that toggles membership. Example: with IDs [3, 7], tapping 7 matches
                // at i=1 and removes it, leaving [3]. Tapping 5 finds no match until i reaches 2,
                // the list size, and appends it, giving [3, 7, 5]. `getPurposeCheckIds()` is
                // called again at every step, so it must keep returning the same list for the edit
                // to persist.
                int i = 0;
                while (true) {
                    // 含まれていないので追加する
                    if (i >= drawerController.getPurposeCheckIds().size()) {
                        drawerController.getPurposeCheckIds().add(entity.live_map_purpose_id);

                        // 選択された目的の色を入れる
                        viewHolder.circle.setColorFilter(entity.getColorId(context));
                        viewHolder.icon.setColorFilter(context.getResources().getColor(R.color.liveMapDrawerSpotPurposeSelectIcon));
                        break;
                    }

                    // 選択済みなので削除する
                    if (drawerController.getPurposeCheckIds().get(i).intValue() == entity.live_map_purpose_id) {
                        // `remove(i)` with an int removes by position, not by the Integer value;
                        // that is why the loop tracks the index of the match.
                        drawerController.getPurposeCheckIds().remove(i);

                        // 目的の色付けは外して灰色にする
                        viewHolder.circle.setColorFilter(context.getResources().getColor(R.color.liveMapDrawerSpotPurposeUnSelect));
                        viewHolder.icon.setColorFilter(context.getResources().getColor(R.color.liveMapDrawerSpotPurposeUnSelectIcon));
                        break;
                    }
                    // Reached only when neither the end of the list nor a match was found, so
                    // every pass ends in exactly one add or one remove.
                    i++;
                }

                // 選択中の目的IDをイベントで通知する
                EventBus.getDefault().post(
                        new DrawerEvent.OnPurposeTap(drawerController.getPurposeCheckIds())
                );
            }
        });
    }

    /**
     * 目的が選択されているかを返す
     * @param entity:LiveMapPurposeEntity 対象の目的エンティティ
     */
    private boolean isSelected(final LiveMapPurposeEntity entity) {
        // Compares via `intValue()` so Integer entries are matched by number, not by object
        // identity.
        for(int i = 0; i < drawerController.getPurposeCheckIds().size(); i++) {
            if (drawerController.getPurposeCheckIds().get(i).intValue() == entity.live_map_purpose_id)
                return true;
        }

        return false;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the model or its list is null, which keeps bind from running on a missing
        // list.
        if (model != null && model.entities != null)
            return model.entities.size();
        else
            return 0;
    }

    /**
     * ViewHolder（画面の各項目部品の束をわかりやすいようにしたクラス）
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /** アイコンイメージ */
        final ImageView icon;

        /** 円 */
        final ImageView circle;

        /**
         * Both image views are looked up once per inflated row and reused across binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            // 目的アイコン
            circle = itemView.findViewById(R.id.circle);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
