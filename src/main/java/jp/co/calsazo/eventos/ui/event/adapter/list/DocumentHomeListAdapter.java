/*
 * Binds a list of document entries to a RecyclerView as either list rows or cards, chosen once by
 * the isListType flag. The caller supplies the documents, the widget's visibility flags, the theme
 * and the click callback. Each bind picks a thumbnail, a file-type badge tinted by type, and an
 * optional name, period and file size. Row taps go to the callback with the row position.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;
import jp.co.calsazo.eventos.ui.event.dialog.DocumentClickCallback;

public class DocumentHomeListAdapter extends RecyclerView.Adapter<DocumentHomeListAdapter.DocumentHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so
     * onBindViewHolder can use it for strings and sizes.
     */
    private Context mContext;
    private List<DocumentContentsEntity> arrDocuments;
    private DocumentClickCallback callback;
    private DocumentWidgetsEntity widgetsEntity;
    /**
     * Fixed at construction: every holder uses the same layout, and only list rows have the bottom
     * divider.
     */
    private boolean isListType;
    private ThemeColor themeColor;

    public DocumentHomeListAdapter(List<DocumentContentsEntity> arrDocuments,
                                   DocumentWidgetsEntity widgetsEntity,
                                   boolean isListType,
                                   ThemeColor themeColor,
                                   DocumentClickCallback mCallback) {
        this.arrDocuments = arrDocuments;
        this.widgetsEntity = widgetsEntity;
        this.callback = mCallback;
        this.isListType = isListType;
        this.themeColor = themeColor;
    }

    @Override
    public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        // Only one layout is used for all rows, so viewType is not consulted.
        if (isListType) {
            return new DocumentHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_document_home_list, parent, false));
        }

        return new DocumentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_document_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(DocumentHolder holder, int position) {
        final DocumentContentsEntity document = arrDocuments.get(position);

        // image
        holder.round.setVisibility(View.VISIBLE);
        if (document.image != null) {
            // A document image wins; without one, an mp4 type gets the video icon, any other
            // non-null type the PDF icon, and no type leaves the image empty. All are drawn at
            // 1:1.
            holder.imgDocument.drawableImageObject(document.image, 1, 1, false);
        } else if (document.file_type != null) {
            if (document.file_type.equals("mp4")) {
                holder.imgDocument.drawableImageResource(R.drawable.icon_default_mp4, 1, 1);
            } else {
                holder.imgDocument.drawableImageResource(R.drawable.icon_default_pdf, 1, 1);
            }
        } else {
            // image无
            holder.imgDocument.drawableImageObject(null, 1, 1, false);
        }
        // The texts are cleared because holders are recycled; a field that is not set below would
        // otherwise show an older document's value.
        holder.tvDocumentName.setText("");
        holder.tvFileType.setText("");
        holder.tvDateTime.setText("");
        //file type visible
        if (document.file_type != null) {
            holder.tvFileType.setText(document.file_type.toUpperCase());
        }

        GradientDrawable mGradientDrawable = (GradientDrawable) ContextCompat.getDrawable(holder.tvFileType.getContext(), R.drawable.bg_file_type_document);
        // The badge gets a 1-pixel border in the theme's background colour.
        mGradientDrawable.setStroke(1, themeColor.background.base);

        if (document.file_type != null) {
            // The badge fill is tinted grey for mp4 and red for any other type; with no type, no
            // tint is applied.
            if (document.file_type.equals("mp4")) {
                mGradientDrawable.setColorFilter(ContextCompat.getColor(holder.tvFileType.getContext(), R.color.document_battleship_grey), PorterDuff.Mode.SRC_IN);
            } else {
                mGradientDrawable.setColorFilter(ContextCompat.getColor(holder.tvFileType.getContext(), R.color.document_red), PorterDuff.Mode.SRC_IN);
            }
        }

        holder.tvFileType.setBackground(mGradientDrawable);
        if (widgetsEntity.file_name_visible) {
            holder.tvDocumentName.setVisibility(View.VISIBLE);
            // A null or empty name leaves the text cleared above while the view stays visible.
            if (document.file_name != null && !document.file_name.isEmpty()) {
                holder.tvDocumentName.setText(document.file_name);
            }
        } else {
            holder.tvDocumentName.setVisibility(View.GONE);
        }

        holder.tvDateTime.setVisibility(View.GONE);

        // The period shows only when both the widget and the document allow it; the document flag
        // must be exactly 1.
        if (widgetsEntity.period_visible && document.period_visible == 1) {
            holder.tvDateTime.setVisibility(View.VISIBLE);
            // Without an end date, the view stays visible but its text is empty.
            if (document.visible_end_date != null) {
                // 公開中
                String released_date = mContext.getString(R.string.document_release_period) + "・";
                // In list rows, the end date with day and minute fills the release-period string,
                // which has "・" appended before formatting.
                released_date = String.format(released_date, EVDate.fromJsonString(document.visible_end_date).displayDayMiniteString());

                if (!isListType) {
                    // 公開
                    released_date = mContext.getString(R.string.document_release_date);
                    // Cards replace that text with the release-date string, filled with the
                    // day-only form of the same end date.
                    released_date = String.format(released_date, EVDate.fromJsonString(document.visible_end_date).displayDayString());
                }

                holder.tvDateTime.setText(released_date);
            }
        } else {
            holder.tvDateTime.setVisibility(View.GONE);
        }

        if (widgetsEntity.file_size_visible) {
            holder.tvFileSize.setVisibility(View.VISIBLE);
            // Formatter.formatShortFileSize turns the byte count into a short size with unit,
            // which is then upper-cased.
            holder.tvFileSize.setText(Formatter.formatShortFileSize(mContext, document.file_size).toUpperCase());
        } else {
            holder.tvFileSize.setVisibility(View.GONE);
        }

        // The position is captured at bind time, and the second argument is always false here.
        holder.itemView.setOnClickListener(v -> callback.itemClicked(position, false));
    }

    @Override
    public int getItemCount() {
        return arrDocuments.size();
    }

    /**
     * Inner rather than static because it reads the adapter's theme and isListType while being
     * built.
     */
    class DocumentHolder extends RecyclerView.ViewHolder {
        ImageCenterCropView imgDocument;
        TextView tvDocumentName, tvDateTime, tvFileType, tvFileSize;
        View bottomView;
        RoundClipFrameLayout round;
        LinearLayout container;

        DocumentHolder(View view) {
            super(view);
            tvDocumentName = view.findViewById(R.id.tv_document_name);
            tvDateTime = view.findViewById(R.id.tv_date_time);
            imgDocument = view.findViewById(R.id.img_document_logo);
            round = view.findViewById(R.id.round);
            tvFileType = view.findViewById(R.id.file_type);
            container = view.findViewById(R.id.container);
            tvFileSize = view.findViewById(R.id.tv_file_size);
            // Colours are set once per inflated view, since the theme does not change over the
            // adapter's life; the date is the text colour at 0.7 alpha.
            tvDocumentName.setTextColor(themeColor.background.text);
            tvDateTime.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
            tvFileSize.setTextColor(themeColor.background.subColor);

            if (isListType) {
                // The divider is only looked up in list rows, and it is tinted with the text
                // colour at 0.2 alpha.
                bottomView = view.findViewById(R.id.bottom_view);
                bottomView.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
            }
        }
    }
}
