/*
 * Feeds a ListView of booth-list rows, where each BoothListItemModel's type picks both the row
 * view and how it is filled. getView decides whether a recycled view can be kept by comparing the
 * type stored in its ViewHolder tag with the item's type, builds a new holder and view when it
 * cannot, and then always hands off to setupValues to bind data and click handling. setupValues
 * reads display flags from the BoothBaseModel, the category source from the BoothOptionEntity,
 * category names through a BoothWorker, and colours from the ThemeColor. Taps are reported through
 * the BoothTopListClickListener passed to the constructor.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothListItemModel;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.ui.base.view.WidgetHeaderBlockView;
import jp.co.calsazo.eventos.ui.event.view.BoothAddtionalView;

import xyz.hanks.library.bang.SmallBangView;

public class BoothTopListAdapter extends BaseAdapter {

    private Activity activity;

    private BoothBaseModel baseModel;
    private BoothOptionEntity optionEntity;
    /**
     * Read when a row is tapped, not when the click handler is made, so replacing or nulling this
     * public field changes where later taps go; each handler skips the call while it is null.
     */
    public BoothTopListClickListener listener;
    private BoothWorker worker;

    private LayoutInflater inflater;
    private Resources resources;
    private ThemeColor themeColor;

    /**
     * The adapter keeps the caller's list itself; getView also reads the element before each
     * position, so the order of this list decides where dividers appear.
     */
    private List<BoothListItemModel> items;
    /**
     * Side padding in pixels, applied left and right to newly made BoothDetail rows only; their
     * top and bottom keep the view's own padding.
     */
    private int defaultPadding;

    public BoothTopListAdapter(Activity activity, List<BoothListItemModel> arr, ThemeColor color, BoothBaseModel base, BoothOptionEntity option, BoothTopListClickListener listener) {
        ApplicationController controller = (ApplicationController) activity.getApplication();
        this.activity = activity;
        // Rows from layout files are inflated from the application context, while the header and
        // detail views are built with the activity.
        this.inflater = LayoutInflater.from(controller);
        this.resources = controller.getResources();
        this.themeColor = color;
        this.items = arr;
        this.baseModel = base;
        this.optionEntity = option;
        this.listener = listener;

        // getDimension returns a float pixel size and the int cast drops any fraction, e.g. 15.75
        // becomes 15.
        this.defaultPadding = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
        this.worker = new BoothWorker();
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public BoothListItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoothListItemModel model = this.getItem(position);
        View view;
        ViewHolder holder;

        boolean needsNewView = true;
        // True when this row starts a run of a new type, and always true for the first row.
        // BoothDetail rows use it to hide their divider: types Category, BoothDetail, BoothDetail
        // give the first detail row no divider and the second one a divider.
        boolean needsClearFormView = true;

        if (position > 0) {
            BoothListItemModel before = this.getItem(position - 1);
            needsClearFormView = model.type != before.type;
        }

        if (convertView == null) {
            // 画面の生成
            needsNewView = true;
            holder = null;
        } else {
            // 画面の再利用
            holder = (ViewHolder) convertView.getTag();
            // A recycled view is kept only when its holder was made for the same type. Margin and
            // Footer holders are plain ViewHolders whose type stays null, so those rows never
            // match and are rebuilt on each call.
            if (holder.type == model.type) {
                needsNewView = false;
            }
        }

        if (needsNewView) {
            // The holder and view are made together and the holder becomes the view's tag at the
            // end of this block, which is what the type check above reads when the view is reused.
            holder = createViewHolder(model.type);
            switch (model.type) {
                case Margin:
                    convertView = this.inflater.inflate(R.layout.row_booth_list_margin, parent, false);
                    break;

                case Footer:
                    convertView = this.inflater.inflate(R.layout.row_booth_list_footer, parent, false);
                    break;

                case SearchTypeTitle:
                case CategoryAll:
                case Category:
                    convertView = new WidgetHeaderBlockView(activity);
                    break;

                case CategoryTitle:
                    convertView = new WidgetHeaderBlockView(activity);
                    break;

                case BoothDetail:
                    BoothAddtionalView additionalView = new BoothAddtionalView(activity);
                    convertView = additionalView;
                    convertView.setPadding(defaultPadding, convertView.getPaddingTop(), defaultPadding, convertView.getPaddingBottom());
                    break;
            }
            convertView.setTag(holder);
        }

        // Binding runs for new and reused views alike, so every value a row shows has to be set
        // again there.
        setupValues(convertView, holder, model, needsClearFormView);

        return convertView;
    }

    /**
     * Maps an item type to the holder kind whose type field the reuse check compares; the three
     * header-block types share SectionViewHolder, which records the exact type passed in, so a
     * Category view is not reused for a CategoryAll row.
     */
    private ViewHolder createViewHolder(BoothListItemModel.ItemType type) {
        ViewHolder holder = null;
        switch (type) {
            case SearchTypeTitle:
            case CategoryAll:
            case Category:
                holder = new SectionViewHolder(type);
                break;

            case CategoryTitle:
                holder = new CategoryTitleViewHolder();
                break;

            case BoothDetail:
                holder = new DetailViewHolder();
                break;

            case Margin:
            case Footer:
                holder = new ViewHolder();
                break;
        }
        return holder;
    }

    private void setupValues(View view, ViewHolder holder, final BoothListItemModel model, boolean clearFormerSections) {
        // Clears any listener left from the view's previous row; only the branches below that want
        // taps set one again, so CategoryTitle, Margin and Footer rows and a SearchTypeTitle with
        // a zero count stay untappable.
        view.setOnClickListener(null);
        switch (model.type) {
            case SearchTypeTitle: {
                final LayoutModel layoutModel = model.layout;

                if (layoutModel != null) {
                    // The count is formatted through a string resource, and the same count decides
                    // both whether the arrow shows and whether a tap handler is attached.
                    String strCount = resources.getString(R.string.common_count_brackets, model.count);

                    WidgetHeaderBlockView v = (WidgetHeaderBlockView) view;

                    v.setTitle(layoutModel.title)
                     .setSubTitle(strCount)
                     .setIsArrowVisible(model.count > 0)
                     .setUp();

                    if (model.count > 0) {
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnClickSearchType(layoutModel);
                                }
                            }
                        });
                    }
                }
            }

            break;

            case CategoryAll:
            case Category:
            {
                // Computed once and captured by the handler, so a tap on the CategoryAll row calls
                // OnClickCategoryAll and any other row sends its own title and categoryId. Unlike
                // SearchTypeTitle, the handler is attached even when the count is zero; only the
                // arrow depends on the count.
                boolean isAll = model.type == BoothListItemModel.ItemType.CategoryAll;

                String title = isAll ? resources.getString(R.string.common_all) : model.contentTitle;
                String strCount = resources.getString(R.string.common_count_brackets, model.count);

                WidgetHeaderBlockView v = (WidgetHeaderBlockView) view;

                v.setTitle(title)
                        .setSubTitle(strCount)
                        .setIsArrowVisible(model.count > 0)
                        .setUp()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener == null)   return;
                                if (isAll) {
                                    listener.OnClickCategoryAll();
                                }
                                else {
                                    listener.OnClickCategory(model.contentTitle, model.categoryId);
                                }
                            }
                        });
            }

            break;

            case BoothDetail: {
                final BoothDetailModel boothDetail = model.detail;
                if (boothDetail == null) { break; }

                // The view is type-checked rather than cast, so a row whose view is not a
                // BoothAddtionalView is left unbound instead of throwing.
                BoothAddtionalView v = view instanceof BoothAddtionalView ? (BoothAddtionalView) view : null;
                if (v == null)  { break; }

                // The option flag picks which worker lookup supplies the names, both keyed by the
                // detail's boothId and contentId; the names go to StringUtil.implode with " / " as
                // separator.
                List<String> categories = optionEntity.use_booth_category
                        ? worker.getBoothCategoryName(boothDetail.boothId, boothDetail.contentId)
                        : worker.getCategoryName(boothDetail.boothId, boothDetail.contentId);

                // Visibility flags come from the shared BoothBaseModel, so they are the same for
                // every detail row; the divider appears only when the previous row is also a
                // BoothDetail.
                v.setImageVisible(baseModel.imageVisible)
                    .setTitleVisible(baseModel.titleVisible)
                    .setCategoryVisible(baseModel.categoryVisible)
                    .setIsDivider(!clearFormerSections)
                    .setTitle(boothDetail.title)
                    .setCategories(StringUtil.implode(categories, " / "))
                    .setImageUrl(boothDetail.imageUrl)
                    .setThemeColorOfTitle(themeColor.background.text)
                    .setThemeColorOfCategories(themeColor.main.base)
                    .setThemeColorOfDivider(themeColor.background.text)
                    .setUp();

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnClickDetail(boothDetail);
                        }
                    }
                });
            }
            break;

            case CategoryTitle: {
                // Title-only header: no subtitle is set here and the arrow is hidden.
                WidgetHeaderBlockView v = (WidgetHeaderBlockView) view;
                v.setTitle(model.contentTitle)
                        .setIsArrowVisible(false)
                        .setUp();
            }
            break;
        }
    }

    /**
     * The type field is what getView compares to decide whether a recycled view fits the new item.
     */
    private class ViewHolder {
        BoothListItemModel.ItemType type;
    }

    private class SectionViewHolder extends ViewHolder {
        TextView sectionTitle;
        TextView sectionCount;
        ImageView arrow;

        View more;
        View divider;

        SectionViewHolder(BoothListItemModel.ItemType type) {
            this.type = type;
        }
    }

    private class CategoryRowViewHolder extends ViewHolder {
        TextView title;
        TextView count;

        CategoryRowViewHolder(boolean all) {
            type = all ? BoothListItemModel.ItemType.CategoryAll : BoothListItemModel.ItemType.Category;
        }
    }

    private class CategoryTitleViewHolder extends ViewHolder {
        TextView title;

        ImageView arrow;
        CategoryTitleViewHolder() {type = BoothListItemModel.ItemType.CategoryTitle;}
    }

    private class DetailViewHolder extends ViewHolder {
        TextView title;
        SmallBangView favorite;

        View topDivider;
        View bottomDivider;

        DetailViewHolder() {type = BoothListItemModel.ItemType.BoothDetail;}
    }

    /**
     * Each callback this adapter fires is invoked from a click handler after a null check on
     * listener.
     */
    public interface BoothTopListClickListener {
        void OnClickSearchType(LayoutModel model);
        void OnClickCategory(String title, int categoryId);
        void OnClickCategoryAll();
        void OnClickDetail(BoothDetailModel model);
        void OnClickFavorite(BoothDetailModel model, boolean value);
    }
}
