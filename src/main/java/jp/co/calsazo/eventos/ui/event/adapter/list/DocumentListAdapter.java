/*
 * Binds a list of document entries into swipeable rows, each showing a thumbnail, name, type
 * badge, release period, file size and a download mark. The shared base entity's flags decide
 * whether the name, period and size are shown. Each row's actions depend on its file type and on
 * whether the document worker reports it as downloaded. Taps on the row surface, the delete button
 * and the share button go to the callback with the row position. Each bind registers the row with
 * the swipe manager, which tracks open rows by position.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import java.util.ArrayList;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;
import jp.co.calsazo.eventos.ui.event.dialog.DocumentClickCallback;

/**
 * ドキュメント一覧ページアダプター
 */
public class DocumentListAdapter extends RecyclerSwipeAdapter<DocumentListAdapter.DocumentHolder> {
    /**
     * Swipe state manager from the library; it records which positions are open so closeAll can
     * shut them all.
     */
    private SwipeItemRecyclerMangerImpl mItemManager = new SwipeItemRecyclerMangerImpl(this);
    private ArrayList<DocumentContentsEntity> arrDocuments;
    private DocumentBaseEntity baseEntity;
    private DocumentClickCallback callback;
    /**
     * Set in onCreateViewHolder and read while binding for string and file size formatting, so it
     * stays null until the first holder has been created.
     */
    private Context mContext;
    /**
     * Queried on each bind of a non-mp4 row to decide whether that document is already downloaded.
     */
    private DocumentWorker documentWorker;
    private ThemeColor themeColor;

    public DocumentListAdapter(ArrayList<DocumentContentsEntity> arrDocuments, DocumentBaseEntity baseEntity, ThemeColor themeColor, DocumentClickCallback callback) {
        this.arrDocuments = arrDocuments;
        this.callback = callback;
        this.baseEntity = baseEntity;
        documentWorker = new DocumentWorker();
        this.themeColor = themeColor;
    }

    @Override
    public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
        return new DocumentHolder(v);
    }

    @Override
    public void onBindViewHolder(final DocumentHolder holder, final int position) {
        // Registers this row's swipe layout with the manager under its current position, so
        // open-state bookkeeping follows the row through recycling.
        mItemManager.bindView(holder.itemView, position);

        DocumentContentsEntity entity = arrDocuments.get(position);

        //フレーム表示
        holder.round.setVisibility(View.VISIBLE);

        //サムネ表示
        if (entity.image != null) {
            // Thumbnail choice: an entity image wins. Without one, file type "mp4" gets the video
            // icon and any other non-null type gets the PDF icon. With neither, null is passed so
            // the previous row's image is cleared.
            holder.imgDocument.drawableImageObject(entity.image, 1, 1, false);
        } else if (entity.file_type != null) {
            if (entity.file_type.equals("mp4")) {
                holder.imgDocument.drawableImageResource(R.drawable.icon_default_mp4, 1, 1);
            } else {
                holder.imgDocument.drawableImageResource(R.drawable.icon_default_pdf, 1, 1);
            }
        } else {
            holder.imgDocument.drawableImageObject(null, 1, 1, false);
        }

        //init
        holder.tvDocumentName.setText("");
        // Holders are recycled, so text and badge background left by an earlier row are cleared
        // before the new values are written; fields with no data stay blank.
        holder.tvFileType.setText("");
        holder.tvFileType.setBackground(null);
        holder.tvDateTime.setText("");

        //スワイプ状態リセット
        holder.swipe.close();
        // A reused row could still be open from its last position, so it is closed. Swipe stays
        // off unless the file type branch below turns it on.
        holder.swipe.setSwipeEnabled(false);

        //ドキュメント名
        if (baseEntity.file_name_visible) {
            // The name is shown only when the base entity allows it; a null or empty file_name
            // leaves the blank text from the reset.
            holder.tvDocumentName.setVisibility(View.VISIBLE);
            if (entity.file_name != null && !entity.file_name.isEmpty()) {
                holder.tvDocumentName.setText(entity.file_name);
            }
        } else {
            holder.tvDocumentName.setVisibility(View.GONE);
        }

        //ドキュメント種別
        if (entity.file_type != null) {
            // The badge shows the type in upper case, e.g. "pdf" becomes "PDF".
            holder.tvFileType.setText(entity.file_type.toUpperCase());
        }

        //公開期間
        holder.tvDateTime.setVisibility(View.GONE);

        // Period text needs both the list-wide flag and an entity flag equal to 1; an entity value
        // of 0 keeps the line hidden. With a null end date the line is visible but empty.
        if (baseEntity.period_visible && entity.period_visible == 1) {
            holder.tvDateTime.setVisibility(View.VISIBLE);
            if (entity.visible_end_date != null) {
                String endDate = EVDate.fromJsonString(entity.visible_end_date).displayDayMiniteString();
                // The formatted end date is inserted into the release-period string resource, and
                // "・" is appended as a separator.
                String dateText = String.format(mContext.getString(R.string.document_release_period), endDate) + "・";
                holder.tvDateTime.setText(dateText);
            }
        } else {
            holder.tvDateTime.setVisibility(View.GONE);
        }

        //ダウンロードマーク表示
        holder.imgDownload.setVisibility(View.VISIBLE);
        // The default download mark is tinted with the background text colour; mp4 rows hide it
        // and downloaded rows replace it below.
        Drawable drawable = ContextCompat.getDrawable(holder.container.getContext(), R.drawable.icon_document_download);
        drawable.setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_IN);
        holder.imgDownload.setImageDrawable(drawable);

        //ドキュメント種別by色
        GradientDrawable backgroundGradient = (GradientDrawable) ContextCompat.getDrawable(holder.tvFileType.getContext(), R.drawable.bg_file_type_document);
        // The badge shape gets a 1-pixel stroke in the background base colour; its fill colour is
        // then chosen by file type.
        backgroundGradient.setStroke(1, themeColor.background.base);

        if (entity.file_type != null) {
            // mp4 rows get a grey badge and can swipe, but their delete button and download mark
            // are hidden.
            if (entity.file_type.equals("mp4")) {
                holder.swipe.setSwipeEnabled(true);
                backgroundGradient.setColorFilter(ContextCompat.getColor(holder.tvFileType.getContext(), R.color.document_battleship_grey), PorterDuff.Mode.SRC_IN);
                holder.tvFileType.setBackground(backgroundGradient);

                holder.btnDelete.setVisibility(View.GONE);
                holder.imgDownload.setVisibility(View.GONE);
            } else {
                backgroundGradient.setColorFilter(ContextCompat.getColor(holder.tvFileType.getContext(), R.color.document_red), PorterDuff.Mode.SRC_IN);
                // Other types get a red badge. A downloaded document gets delete and share actions
                // in its swipe area and a downloaded mark in the main colour. Otherwise swipe
                // stays off and the plain download icon is shown.
                if (documentWorker.checkIsDocumentDownloaded(entity.document_id)) {
                    //ダウンロード済み
                    holder.btnDelete.setVisibility(View.VISIBLE);
                    holder.imgShare.setVisibility(View.VISIBLE);
                    holder.imgDelete.setVisibility(View.VISIBLE);
                    holder.swipe.setSwipeEnabled(true);
                    Drawable downloadDrawable = ContextCompat.getDrawable(holder.container.getContext(), R.drawable.icon_document_downloaded);
                    downloadDrawable.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
                    holder.imgDownload.setImageDrawable(downloadDrawable);

                    holder.btnDelete.setOnClickListener(view -> {
                        // A delete tap reports the position with true, then closes every open
                        // swipe row.
                        callback.itemClicked(position, true);
                        closeAll();
                    });

                } else {
                    holder.swipe.setSwipeEnabled(false);
                    holder.imgDownload.setImageResource(R.drawable.icon_document_download);
                }
                // Reached only when file_type is non-null; with a null type the badge background
                // stays cleared from the reset.
                holder.tvFileType.setBackground(backgroundGradient);
            }
        }


        //ファイルサイズ
        if (baseEntity.file_size_visible) {
            holder.tvFileSize.setVisibility(View.VISIBLE);
            // The size in bytes is formatted by the platform's short file-size formatter for the
            // context, then upper-cased so a unit such as "kB" reads "KB".
            String size = Formatter.formatShortFileSize(mContext, entity.file_size).toUpperCase();
            holder.tvFileSize.setText(size);
        } else {
            holder.tvFileSize.setVisibility(View.GONE);
        }

        //エリアクリック
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A share tap reports the position this row was bound with.
                callback.shareData(position);
            }
        });

        // A tap on the row's surface view is reported with false, which sets it apart from the
        // delete tap that passes true.
        holder.swipe.getSurfaceView().setOnClickListener((view) -> {
            callback.itemClicked(position, false);
        });

    }

    /**
     * すべてのスワイプを閉じる
     */
    void closeAll() {
        // Closes every row the swipe manager has recorded as open.
        mItemManager.closeAllItems();
    }

    @Override
    public int getItemCount() {
        return arrDocuments.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, which the swipe manager uses to find the layout
        // inside the row view.
        return R.id.swipe;
    }

    /**
     * Row holder that looks up its views once and applies theme colours when it is created. As an
     * inner class it reads the adapter's themeColor, so later theme changes reach only holders
     * created afterwards.
     */
    class DocumentHolder extends RecyclerView.ViewHolder {

        TextView tvFileType;
        TextView tvDocumentName;
        TextView tvDateTime;
        TextView tvFileSize;
        ImageCenterCropView imgDocument;
        RoundClipFrameLayout round;
        LinearLayout container;
        ImageView imgDownload;
        ImageView imgShare;
        ImageView imgDelete;
        SwipeLayout swipe;
        FrameLayout btnDelete;
        FrameLayout btnShare;
        View bottomView;
        RelativeLayout test;

        DocumentHolder(View itemView) {
            super(itemView);

            tvFileType = itemView.findViewById(R.id.file_type);
            swipe = itemView.findViewById(R.id.swipe);
            tvDocumentName = itemView.findViewById(R.id.tv_document_name);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            imgDocument = itemView.findViewById(R.id.img_document_logo);
            round = itemView.findViewById(R.id.round);
            imgDelete = itemView.findViewById(R.id.img_delete_document);
            imgShare = itemView.findViewById(R.id.img_share_document);
            container = itemView.findViewById(R.id.container);
            imgDownload = itemView.findViewById(R.id.img_download);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            btnShare = itemView.findViewById(R.id.btn_share);
            bottomView = itemView.findViewById(R.id.bottom_view);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
            test = itemView.findViewById(R.id.test);
            // Setting a listener makes this layout clickable, so taps on it are consumed here
            // instead of passing to its parent.
            test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // クリックを消費するだけ
                }
            });

            //configure color
            tvDocumentName.setTextColor(themeColor.background.text);
            // Date text uses the background text colour at 70% alpha; the delete and share buttons
            // and the bottom divider below use 30% and 20%.
            tvDateTime.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
            tvFileSize.setTextColor(themeColor.background.subColor);
            Drawable drawable = ContextCompat.getDrawable(imgDelete.getContext(), R.drawable.icon_document_delete);
            drawable.setColorFilter(themeColor.background.base, PorterDuff.Mode.SRC_IN);
            imgDelete.setImageDrawable(drawable);

            Drawable shareDrawable = ContextCompat.getDrawable(imgDelete.getContext(), R.drawable.icon_document_share);
            shareDrawable.setColorFilter(themeColor.background.base, PorterDuff.Mode.SRC_IN);
            imgShare.setImageDrawable(shareDrawable);
            btnDelete.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.3f));
            btnShare.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
            bottomView.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        }
    }
}
