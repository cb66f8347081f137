/*
 * Display model for one booth's detail screen. It copies the stored booth contents row field by
 * field into camel-case fields and records whether the booth is a favourite.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;

/**
 * 出展者詳細
 */
public class BoothDetailModel {
    public int contentId; // コンテンツID
    public int boothId; // 出展者データID
    public String title; // タイトル
    public String titleKana; // タイトル(フリガナ)
    public String outputHtml; // 説明
    public String imageUrl; // 画像ファイルURL
    public long updatedAt; // 更新日時
    public long createAt; // 作成日時
    /**
     * When this is false, the start and end dates below do not restrict visibility.
     */
    public boolean visiblePeriod; // 公開期間の指定
    public long visibleStartDate; // 公開開始日時
    public long visibleEndDate; // 公開終了日時
    public boolean isFavorite;

    public BoothDetailModel() {
    }

    /**
     * A null entity leaves every field but isFavorite at its default.
     */
    public BoothDetailModel(BoothContentsEntity entity, boolean isFavorite) {
        // isFavorite is set before the null check, so a model built from a null entity still
        // carries the favourite state.
        this.isFavorite = isFavorite;
        if (entity == null) {
            return;
        }

        contentId = entity.content_id;
        boothId = entity.booth_id;
        title = entity.title;
        titleKana = entity.title_kana;
        outputHtml = entity.output_html;
        imageUrl = entity.image_url;
        updatedAt = entity.updated_at;
        createAt = entity.created_at;
        visiblePeriod = entity.visible_period;
        visibleStartDate = entity.visible_start_date;
        visibleEndDate = entity.visible_end_date;
    }
}
