/*
 * Abstract base for a search screen: a row of search-type shortcuts, then either a tag list or a
 * booth-category filter, and a text field that swaps the panel for a keyword-history list while it
 * has focus. onCreate reads the arguments and theme. initView looks up the views and wires the
 * listeners, then has the subclass fill types, tagList and optionally boothCategoryEntities
 * through loadLayoutData, loads the history, and builds the widgets in setupValues. Every
 * selection ends in changeListPage, which calls goBack and then either returns the PageInfo to the
 * caller through sendFragmentData or navigates with pageChange, depending on fromList. Subclasses
 * decide result existence, the empty-result message and each PageInfo through the abstract
 * methods.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.SearchHistoryWorker;
import jp.co.calsazo.eventos.model.event.SearchHistoryListItemModel;
import jp.co.calsazo.eventos.model.event.SearchTagListModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;
import jp.co.calsazo.eventos.ui.event.adapter.list.BoothCategoryAdapter;
import jp.co.calsazo.eventos.ui.event.adapter.list.SearchHistoryListAdapter;
import jp.co.calsazo.eventos.ui.event.adapter.list.SearchTagListAdapter;
import jp.co.calsazo.eventos.ui.event.view.SearchTypeView;

public abstract class abstractSearchFragment extends BaseFragment {

    /**
     * Key under which changeListPage puts the chosen PageInfo in the map sent to the caller when
     * fromList is true.
     */
    public static final String FRAGMENT_DATA_KEY = "FRAGMENT_DATA_KEY";
    /**
     * Argument keys read in onCreate; missing keys leave false or 0 because the Bundle getters
     * fall back to those defaults.
     */
    public static final String ARGS_KEY_FROM_LIST = "ARGS_KEY_FROM_LIST";
    public static final String ARGS_KEY_MODULE_ID = "ARGS_KEY_MODULE_ID";
    public static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    public static final String ARGS_KEY_DIVISION_ID = "ARGS_KEY_DIVISION_ID";
    public static final String ARGS_KEY_SOURCE_DIGEST = "ARGS_KEY_SOURCE_DIGEST";

    // widget flg
    public boolean isSourceDigest = false;

    // 前画面
    protected boolean fromList = false;
    /**
     * moduleId scopes the search history rows; contentId and divisionId drive the title lookup and
     * the booth count query.
     */
    protected int moduleId;
    protected int contentId;
    protected String contentTitle;
    protected int divisionId;

    // 表示データ
    protected List<String> searchHistoryList;
    /**
     * Filled by the subclass in loadLayoutData; an empty list hides the shortcut row and its
     * section line.
     */
    protected List<SearchType> types;
    protected List<SearchTagListModel> tagList;

    // ブースカテゴリ一覧
    protected boolean isOpenSearchFilterArea;
    protected View boothCategoryLayout;
    protected BoothWorker worker = new BoothWorker();
    /**
     * Stays null unless loadLayoutData sets it; non-null switches the lower area from the tag list
     * to the booth-category filter. Entries form a tree through their categories lists.
     */
    protected List<BoothCategoryEntity> boothCategoryEntities;
    protected BoothCategoryAdapter boothCategoryAdapter;
    protected ListView boothCategoryListView;
    /**
     * Used both as the filter list's header text and as the title passed to getPageInfo(title,
     * ids).
     */
    protected String boothCategoryTitle;
    protected RoundButton boothCategorySearchButton;
    protected RoundButton boothCategoryClearButton;
    protected TextView boothCategoryNumberText;

    // 画面
    protected LinearLayout searchTypeBase;
    protected HorizontalScrollView searchTypeScroll;
    protected View sectionLine;
    protected ListView tagListView;
    protected EditText searchText;
    protected SearchTagListAdapter tagListAdapter;

    private ImageButton backBtn;
    private ImageButton textDeleteBtn;
    private ImageView searchTextIcon;
    private LinearLayout panelLayout;
    private ViewGroup textBase;
    private LinearLayout historyLayout;
    private ListView historyListView;
    private SearchHistoryListAdapter historyListAdapter;
    private View outsideLayout;
    private Toast resultNoneToast;

    private ThemeColor themeColor;

    // 画面状態
    private enum ViewType {
        Panel,
        HistoryList,
    }

    // 検索種別
    public class SearchType {
        public static final int TYPE_HISTORY = 1;
        public static final int TYPE_FAVORITE = 2;
        public static final int TYPE_PICKUP = 3;

        public int type;
        public String title;
        public int count;

        SearchType(int type, String title, int count) {
            this.type = type;
            this.title = title;
            this.count = count;
        }
    }

    /**
     * Lists are created here, before onCreateView, so loadLayoutData can append to them.
     * themeColor stays null when the host is not a BaseActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 表示用データの初期化
        types = new ArrayList<>();
        tagList = new ArrayList<>();

        // ThemeColor
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            themeColor = baseActivity.getThemeColor();
        }

        // Without arguments, fromList and isSourceDigest stay false and the ids stay 0.
        Bundle args = this.getArguments();
        if (args != null) {
            fromList = args.getBoolean(ARGS_KEY_FROM_LIST);
            moduleId = args.getInt(ARGS_KEY_MODULE_ID);
            contentId = args.getInt(ARGS_KEY_CONTENT_ID);
            divisionId = args.getInt(ARGS_KEY_DIVISION_ID);
            this.isSourceDigest = args.getBoolean(ARGS_KEY_SOURCE_DIGEST, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_search, null);

        initView(view);

        return view;
    }

    /**
     * The order matters: contentTitle is set before loadLayoutData so the subclass can use it, and
     * both data loads finish before setupValues creates adapters from their lists.
     */
    private void initView(View v) {

        outsideLayout = v.findViewById(R.id.search_outside);
        // A tap outside the search area calls goBack.
        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        panelLayout = v.findViewById(R.id.panel_layout);
        searchTypeBase = v.findViewById(R.id.search_type_base);
        sectionLine = v.findViewById(R.id.search_line);
        tagListView = v.findViewById(R.id.search_tags_list);
        boothCategoryLayout = v.findViewById(R.id.booth_category_layout);
        boothCategoryListView = v.findViewById(R.id.booth_category_list);
        boothCategorySearchButton = v.findViewById(R.id.booth_category_search_button);
        boothCategoryClearButton = v.findViewById(R.id.booth_category_clear_button);
        boothCategoryNumberText = v.findViewById(R.id.booth_category_number_text);

        textBase = v.findViewById(R.id.search_text_bg);

        historyLayout = v.findViewById(R.id.history_layout);
        historyListView = v.findViewById(R.id.history_list);

        backBtn = v.findViewById(R.id.back_btn);
        textDeleteBtn = v.findViewById(R.id.search_text_delete);
        searchTextIcon = v.findViewById(R.id.search_text_icon);

        // 検索テキスト
        searchText = v.findViewById(R.id.search_text);
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Gaining focus switches to the history view; losing it, for example when
                // changeType(Panel) moves focus to outsideLayout, only hides the keyboard.
                if (hasFocus) {
                    // テキスト検索にフォーカス
                    changeType(ViewType.HistoryList);
                } else {
                    // フォーカスが外れたらキーボードをしまう
                    hiddenKeyboard();
                }
                // The magnifier icon is hidden while the field is focused and shown again when
                // focus leaves.
                int viewFlag = hasFocus ? View.GONE : View.VISIBLE;
                searchTextIcon.setVisibility(viewFlag);
            }
        });
        searchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the ACTION_DOWN of Enter is consumed, and only with non-empty text;
                // otherwise false lets the key event continue normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {

                        String searchWord = searchText.getText().toString();
                        if (searchWord.length() > 0) {
                            // キーワード検索
                            keywordSearch(searchWord);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear button shows only while there is text; clearing through setText("")
                // runs this again and hides it.
                int visible = editable.toString().length() > 0 ? View.VISIBLE : View.GONE;
                textDeleteBtn.setVisibility(visible);
            }
        });

        // テキスト検索リストスクロールでキーボードをしまう
        historyListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int i) {

                // Only a finger-driven scroll hides the keyboard; fling and idle states are
                // ignored.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // タッチでスクロールした場合に閉じる
                    hiddenKeyboard();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        // textけす
        textDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchText.setText("");
            }
        });

        // 戻るボタン
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeType(Panel) moves focus to outsideLayout, so the focus listener hides the
                // keyboard and restores the icon.
                changeType(ViewType.Panel);
            }
        });

        // Starts in Panel state; this also empties the text field.
        changeType(ViewType.Panel);

        if (this.isSourceDigest)
            this.contentTitle = new ContentsInfoWorker().getWidgetTitleById(this.contentId);
        else
            this.contentTitle = new ContentsInfoWorker().getTitleById(this.contentId);

        // loadHistoryData must run before setupValues, whose adapter reads searchHistoryList.
        loadLayoutData();
        loadHistoryData();

        // ViewにDataを反映
        setupValues(v);
    }

    /**
     * ViewにDataを反映する
     */
    private void setupValues(View v) {

        // 項目一覧データ
        if (types != null && types.size() > 0) {

            // Each shortcut is preceded by a weight-1 Space and one more Space follows the loop,
            // so n shortcuts get n+1 equal gaps; three types give four spaces.
            searchTypeBase.setVisibility(View.VISIBLE);
            sectionLine.setVisibility(View.VISIBLE);

            for (SearchType obt : types) {
                SearchTypeView searchTypeView = new SearchTypeView(getContext(), themeColor);
                searchTypeView.update(obt);
                searchTypeView.setTag(obt);

                // Shortcuts with count 0 are drawn but stay inert.
                if (obt.count > 0) {
                    searchTypeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The view's tag carries its SearchType so one listener shape serves
                            // every shortcut.
                            SearchType searchType = (SearchType) v.getTag();
                            PageInfo pageInfo = getPageInfo(searchType);
                            changeListPage(pageInfo);
                        }
                    });
                }
                // 項目を均等に並べるためのスペース
                Space space = new Space(getContext());
                searchTypeBase.addView(space, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                searchTypeBase.addView(searchTypeView);
            }
            Space last = new Space(getContext());
            searchTypeBase.addView(last, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        } else {
            searchTypeBase.setVisibility(View.GONE);
            sectionLine.setVisibility(View.GONE);
        }

        // ブースカテゴリがある場合
        if (boothCategoryEntities != null) {
            // The booth filter and the tag list are mutually exclusive; only one of the two
            // layouts is visible.
            setupBoothCategory();
            boothCategoryLayout.setVisibility(View.VISIBLE);
            tagListView.setVisibility(View.GONE);
        } else {
            boothCategoryLayout.setVisibility(View.GONE);
            tagListView.setVisibility(View.VISIBLE);
            // With tagList null the tag list is visible but has no adapter.
            if (tagList != null) {
                tagListAdapter = new SearchTagListAdapter(getActivity(), getThemeColor(), tagList);

                tagListView.setAdapter(tagListAdapter);
                tagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        SearchTagListModel model = tagListAdapter.getItem(pos);
                        // Title rows are section headings and do not navigate.
                        if (model.type != SearchTagListModel.Type.Title) {
                            PageInfo pageInfo = getPageInfo(model);
                            changeListPage(pageInfo);
                        }
                    }
                });
            }
        }

        // テキスト検索履歴
        historyListAdapter = new SearchHistoryListAdapter(getActivity(), getThemeColor(), searchHistoryList);
        // Text rows run the same keywordSearch as pressing Enter; the Delete row wipes the
        // module's whole history.
        historyListView.setAdapter(historyListAdapter);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                SearchHistoryListItemModel model = historyListAdapter.getItem(pos);
                switch (model.type) {
                    case Text:
                        // キーワード検索
                        keywordSearch(model.text);
                        break;

                    case Delete:
                        // 履歴削除
                        clearHistoryData();
                        break;
                }
            }
        });
    }

    /**
     * Every check change recounts matching booths, which drives the count text and the search
     * button state.
     */
    private void setupBoothCategory() {
        // add adapter
        boothCategoryAdapter = new BoothCategoryAdapter(this.isOpenSearchFilterArea, getContext(), getThemeColor(), boothCategoryEntities);
        boothCategoryAdapter.setOnCheckChangedListener(new BoothCategoryAdapter.OnCheckChangedListener() {
            @Override
            public void OnCheckChanged() {
                updateBoothCount();
            }
        });
        boothCategoryListView.setAdapter(boothCategoryAdapter);

        // add header
        View header = getLayoutInflater().inflate(R.layout.row_booth_category_header, null);
        ((TextView) header.findViewById(R.id.title)).setText(boothCategoryTitle);
        // The header is added after setAdapter, so it occupies list position 0 ahead of the
        // categories.
        boothCategoryListView.addHeaderView(header);

        // setup buttons
        boothCategorySearchButton.setThemeColor(getThemeColor());
        boothCategorySearchButton.setText(R.string.booth_category_filter_button);
        // Stays disabled until updateBoothCount finds at least one matching booth.
        boothCategorySearchButton.setEnabled(false);
        boothCategorySearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base getPageInfo(title, ids) returns null, which changeListPage ignores, so
                // this button only navigates when a subclass overrides it.
                ArrayList<ArrayList<Integer>> boothCategoryIds = checkedBoothCategoryIdsList();
                PageInfo pageInfo = getPageInfo(boothCategoryTitle, boothCategoryIds);
                changeListPage(pageInfo);
            }
        });
        // The clear button is drawn unfilled, using the theme base color, the list background
        // color and the theme sub color.
        boothCategoryClearButton.setNotFillColor(
                getThemeColor().main.base,
                getContext().getColor(R.color.listSearchBackground),
                getThemeColor().main.subColor
        );
        boothCategoryClearButton.setText(R.string.booth_category_filter_clear_button);
        boothCategoryClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BoothCategoryEntity entity : boothCategoryEntities) {
                    entity.setChecked(false);
                    boothCategoryAdapter.notifyDataSetChanged();
                    updateBoothCount();
                }
            }
        });
    }

    // 選択されているブースカテゴリID
    private ArrayList<ArrayList<Integer>> checkedBoothCategoryIdsList() {
        ArrayList<ArrayList<Integer>> boothCategoryIds = new ArrayList<>();
        for (BoothCategoryEntity entity : boothCategoryEntities) {
            ArrayList<Integer> childIds = new ArrayList<>();
            if (entity.checked) {
                childIds.add(entity.id);
            }
            for (BoothCategoryEntity child : checkedBoothCategory(entity.categories)) {
                childIds.add(child.id);
            }
            if (childIds.size() > 0) {
                boothCategoryIds.add(childIds);
            }
        }
        return boothCategoryIds;
    }

    // 子カテゴリーも取得する
    private List<BoothCategoryEntity> checkedBoothCategory(List<BoothCategoryEntity> entities) {
        List<BoothCategoryEntity> tmpEntities = new ArrayList<>();
        for (BoothCategoryEntity entity : entities) {
            if (entity.checked) {
                tmpEntities.add(entity);
            }
            tmpEntities.addAll(checkedBoothCategory(entity.categories));
        }
        return tmpEntities;
    }

    // 選択されたカテゴリのブースが何件あるか取得
    private void updateBoothCount() {
        ArrayList<ArrayList<Integer>> checkedBoothCategoryIds = checkedBoothCategoryIdsList();
        int count = 0;
        if (checkedBoothCategoryIds.size() > 0) {
            count = worker.getContentsByBoothCategoryIds(divisionId, contentId, checkedBoothCategoryIds).size();
        }
        if (count == 0) {
            boothCategoryNumberText.setText("");
            boothCategorySearchButton.setEnabled(false);
        } else {
            // The format string receives the match count as its only argument.
            boothCategoryNumberText.setText(String.format(getString(R.string.booth_category_result_count), count));
            boothCategorySearchButton.setEnabled(true);
        }
    }

    // ｷｰﾜｰﾄﾞ検索
    private void keywordSearch(String searchWord) {

        // 載る情報があるか確認
        boolean isExist = isThereTextSearchResult(searchWord);

        // Handlerで検索履歴保存処理の完了後にリスト更新を行う
        new Handler().post(new UpdateSearchHistoryHandler(searchWord, !isExist));

        // 結果があった場合には詳細画面を開く、検索結果がなかった場合は通知
        if (isExist) {
            // 詳細画面を開く前にキーボードをしまう
            hiddenKeyboard();

            // The keyboard is hidden first so it does not linger over the destination screen.
            PageInfo pageInfo = getPageInfo(searchWord);
            changeListPage(pageInfo);
        } else {
            // 検索結果なし
            searchText.setText("");
            showResultNoneToast();
        }
    }

    /*
     * 画面表示変更
     */
    private void changeType(ViewType type) {

        int panelVisible = type == ViewType.Panel ? View.VISIBLE : View.GONE;
        int historyVisible = type == ViewType.HistoryList ? View.VISIBLE : View.GONE;

        if (historyVisible == View.VISIBLE) {
            textBase.setBackgroundColor(Color.BLACK);
        } else {
            textBase.setBackgroundColor(Color.TRANSPARENT);
            outsideLayout.requestFocus();
        }
        panelLayout.setVisibility(panelVisible);
        backBtn.setVisibility(historyVisible);
        historyLayout.setVisibility(historyVisible);
        searchText.setText("");
    }

    /*
     * 各画面へのリスト変更
     */
    private void changeListPage(PageInfo link) {

        // A null PageInfo is ignored entirely, with no goBack and no navigation.
        if (link != null) {
            goBack();

            // When opened from a list, the result is handed back to the caller instead of opening
            // a new page.
            if (this.fromList == true) {
                HashMap map = new HashMap<>();
                map.put(FRAGMENT_DATA_KEY, link);

                // 呼び出し元へ送る
                sendFragmentData(map);
            } else {
                // 各リストへ編場
                pageChange(link);
            }
        }
    }

    /**
     * キーボードを閉じる
     */
    private void hiddenKeyboard() {
        InputMethodManager impManager = (InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (impManager != null) {
            impManager.hideSoftInputFromWindow(searchText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 検索結果なしのメッセージ表示
     */
    private void showResultNoneToast() {

        // The toast is built once with the subclass's message and reused, so repeated misses show
        // the same instance.
        if (resultNoneToast == null) {
            resultNoneToast = Toast.makeText(getContext(), getResultNoneStringId(), Toast.LENGTH_SHORT);
            resultNoneToast.setGravity(Gravity.CENTER, 0, 0);
        }
        resultNoneToast.show();
    }

    /**
     * 検索履歴取得
     */
    private void loadHistoryData() {

        // Replaces the list reference; callers must pass the new list to the adapter again.
        searchHistoryList = new SearchHistoryWorker().getByModuleId(moduleId);
    }

    /**
     * 検索履歴削除
     */
    private void clearHistoryData() {
        // Deletes the stored rows, then empties the in-memory list and refreshes the adapter so
        // the screen matches storage.
        new SearchHistoryWorker().deleteByModuleId(moduleId);
        searchHistoryList.clear();
        historyListAdapter.updateItems(searchHistoryList);
        historyListAdapter.notifyDataSetChanged();
    }

    /**
     * The abstract methods are package-private, so concrete subclasses must live in this package.
     */
    abstract void loadLayoutData();

    /**
     * Decides whether a keyword opens a list page or shows the no-result toast.
     */
    abstract boolean isThereTextSearchResult(String word);

    abstract int getResultNoneStringId();

    abstract PageInfo getPageInfo(String word);

    /**
     * Default for screens without a booth filter; returning null makes changeListPage do nothing.
     */
    protected PageInfo getPageInfo(String title, ArrayList<ArrayList<Integer>> categoryIds) {
        return null;
    }

    abstract PageInfo getPageInfo(SearchType searchType);

    abstract PageInfo getPageInfo(SearchTagListModel model);

    /**
     * 検索履歴保存
     */
    private void updateSearchHistory(String word) {
        new SearchHistoryWorker().insert(moduleId, word);
    }

    /**
     * Runnable posted by keywordSearch; the reload flag is true only when the search found
     * nothing.
     */
    private class UpdateSearchHistoryHandler implements Runnable {

        private String keyword;
        private boolean reload;

        UpdateSearchHistoryHandler(String searchWord, boolean reload) {

            keyword = searchWord;
            this.reload = reload;
        }

        @Override
        public void run() {
            // The insert happens before the reload, so the new word appears in the refreshed list.
            updateSearchHistory(keyword);

            if (reload) {
                // 履歴リストを更新
                loadHistoryData();
                historyListAdapter.updateItems(searchHistoryList);
                historyListAdapter.notifyDataSetChanged();
            }
        }
    }
}
