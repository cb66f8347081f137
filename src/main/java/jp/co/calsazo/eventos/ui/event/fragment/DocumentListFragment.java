/*
 * Lists the documents of one content item in two DocumentTabFragment pages (tab indexes 0 and 1)
 * inside a pager linked to a TabLayout. Text typed in the search box is passed to the tab that is
 * currently shown. Switching tabs reapplies the current search text and the stored filter to the
 * newly selected tab. The filter dialog stores its choice in filterType, which both tabs share.
 * Each time the view is created, stored download logs are sent to the server if the device is
 * online.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.DocumentDownloadLogApi;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.model.event.DocumentFilterType;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.pager.DocumentPagerAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.FilterDocumentDialog;
import jp.co.calsazo.eventos.ui.event.view.LockableViewPager;

public class DocumentListFragment extends ContentsBaseFragment {

    private static final String ARGS_KEY_PAGE_INFO = "ARGS_KEY_PAGE_INFO";

    /**
     * Stays null unless the arguments carry page info; onCreate copies contentId and
     * isSourceDigest from it.
     */
    private PageInfo pageInfo = null;

    private EditText edtSearch;

    private LockableViewPager viewPager;

    /**
     * Null until the filter dialog returns a choice; after that it is reapplied on every tab
     * selection.
     */
    private DocumentFilterType filterType;

    /**
     * Holds both tab fragments; search, tab selection and filtering reach them through
     * getFragment(position).
     */
    private DocumentPagerAdapter pagerAdapter;

    /**
     * Created in onCreate and used by the success callbacks of the log uploads.
     */
    private DocumentWorker documentWorker;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.DOCUMENT_LIST;
    }

    public static DocumentListFragment newInstance(PageInfo pageInfo) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGS_KEY_PAGE_INFO, pageInfo);
        DocumentListFragment fragment = new DocumentListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        documentWorker = new DocumentWorker();
        if (getArguments().getSerializable(ARGS_KEY_PAGE_INFO) != null) {
            pageInfo = (PageInfo) getArguments().getSerializable(ARGS_KEY_PAGE_INFO);

            this.isSourceDigest = pageInfo.isSourceDigest;
            // The white status bar is set only when the screen was not opened from the digest.
            if (!isSourceDigest) setStatusBarColor();

            this.contentId = pageInfo.contentId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_document_list, null);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        contentsArea.addView(view);
        contentsArea.setBackgroundColor(themeColor.background.base);
        initView(view);
        // Runs after initView on every view creation, so stored logs get another send attempt
        // whenever the list is shown.
        checkSendLogToServer();
        return root;
    }

    private void initView(View view) {
        attachEventContentInfoTitle(contentId);

        edtSearch = view.findViewById(R.id.edt_input_text_search);
        TabLayout layout = (TabLayout)view.findViewById(R.id.tab_document);
        viewPager = (LockableViewPager)view.findViewById(R.id.view_pager_document);
        viewPager.setIsScroll(false);
        ImageView btnFilter = (ImageView) view.findViewById(R.id.btn_filter);

        List<DocumentTabFragment> fragmentList = new ArrayList<DocumentTabFragment>();
        // The order of this list fixes the tab positions that getFragment and handleTabSelected
        // use.
        fragmentList.add(DocumentTabFragment.newInstance(0, contentId));
        fragmentList.add(DocumentTabFragment.newInstance(1, contentId));

        pagerAdapter = new DocumentPagerAdapter(getActivity(), getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        layout.setupWithViewPager(viewPager);

        // A limit of 2 with only two pages keeps both tab fragments alive, so a tab switch reaches
        // the same instance.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Hides the keyboard, then reloads or searches the newly selected tab.
                KeyboardUtil.hide(getActivity(), edtSearch);
                handleTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The filter button is hidden, so showPopupFilter only runs if the button is made visible
        // again.
        btnFilter.setVisibility(View.GONE);
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupFilter();
            }
        });

        Drawable iconSearch = ContextCompat.getDrawable(getActivity(), R.drawable.icon_document_search);
        // The search and clear icons use the text colour at 32% opacity.
        iconSearch.setColorFilter(ColorUtil.addAlpha(themeColor.background.text,0.32f), PorterDuff.Mode.SRC_IN);

        Drawable iconClear = ContextCompat.getDrawable(getActivity(), R.drawable.icon_document_clear_search);
        iconClear.setColorFilter(ColorUtil.addAlpha(themeColor.background.text,0.32f), PorterDuff.Mode.SRC_IN);

        // The cast requires this resource to be a shape drawable; any other drawable type throws
        // ClassCastException.
        GradientDrawable backgroundInput = (GradientDrawable)ContextCompat.getDrawable(getActivity(), R.drawable.bg_search_input_document);

        Drawable iconFilter = ContextCompat.getDrawable(getActivity(), R.drawable.icon_document_filter);
        iconFilter.setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_IN);

        backgroundInput.setColor(ColorUtil.addAlpha(themeColor.background.text, 0.08f));
        edtSearch.setBackground(backgroundInput);
        edtSearch.setHintTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
        //Set color for text input
        edtSearch.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
        btnFilter.setImageDrawable(iconFilter);
        layout.setBackgroundColor(themeColor.background.base);
        layout.setSelectedTabIndicatorColor(themeColor.main.base);
        // Unselected tab titles use half-opacity text, and the selected tab uses the theme's main
        // colour.
        layout.setTabTextColors(ColorUtil.addAlpha(themeColor.background.text, 0.5f), themeColor.main.base);

        edtSearch.setCompoundDrawablesWithIntrinsicBounds(iconSearch, null, null, null);
        view.findViewById(R.id.tab_divider).setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs a search on every edit, including an empty string, and shows the clear icon
                // only while there is text.
                searchKeyWord(editable.toString());
                if (editable.toString().isEmpty()) {
                    edtSearch.setCompoundDrawablesWithIntrinsicBounds(iconSearch, null, null, null);
                } else {
                    edtSearch.setCompoundDrawablesWithIntrinsicBounds(iconSearch, null, iconClear, null);
                }

            }
        });

        // Tapping the clear icon on the right empties the search text
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift, a tap in the last icon-width of the field clears the text, e.g.
                // width 600 and a 48-pixel icon clear for x at or above 552. Clearing triggers
                // afterTextChanged with "", which searches for an empty string and removes the
                // icon.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if (edtSearch.getCompoundDrawables()[2] != null) {
                        if (event.getX() >= edtSearch.getWidth() - edtSearch.getCompoundDrawables()[2].getBounds().width()) {
                            edtSearch.getText().clear();
                            edtSearch.clearFocus();
                            KeyboardUtil.hide(getActivity(), edtSearch);
                            return true;
                        }
                    }
                }
                // Returning false lets the EditText handle every other touch normally.
                return false;
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other editor actions keep their
                // default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchKeyWord(edtSearch.getText().toString());
                    KeyboardUtil.hide(getActivity(), edtSearch);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Searches only the visible tab; the other tab gets the text when it is selected, through
     * handleTabSelected.
     */
    private void searchKeyWord(String keyWord) {
        int position = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof DocumentTabFragment) {
            ((DocumentTabFragment) fragment).searchDataDocument(keyWord);
        }
    }

    /**
     * Handle tab select
     * */
    private void handleTabSelected(int position) {
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof DocumentTabFragment) {
            String keySearch = edtSearch.getText().toString();
            // An empty box triggers a full reload, otherwise a search; the stored filter is
            // applied afterwards, on top of that data.
            if (keySearch.isEmpty()) {
                ((DocumentTabFragment) fragment).getDataDocument();
            } else {
                ((DocumentTabFragment) fragment).searchDataDocument(keySearch);
            }
            if (filterType != null) {
                ((DocumentTabFragment) fragment).filterData(filterType);
            }
        }
    }

    private void showPopupFilter() {
        FilterDocumentDialog filterDocumentDialog = new FilterDocumentDialog();
        // Preselects the current filter in the dialog.
        if (filterType != null) {
            filterDocumentDialog.setFilterType(filterType);
        }

        filterDocumentDialog.setFilterCallback(filterType -> {
            // The lambda parameter shadows the field, so the chosen filter is saved here before
            // any tab lookup.
            this.filterType = filterType;

            int position = viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragment(position);
            // If no fragment is found, the filter is still stored and is applied at the next tab
            // selection.
            if (fragment == null) {
                return;
            }
            if (fragment instanceof DocumentTabFragment) {
                ((DocumentTabFragment) fragment).filterData(filterType);
            }
        });

        filterDocumentDialog.show(getChildFragmentManager(), "FilterDocumentDialog");
    }

    /**
     * Set color status bar
     */
    private void setStatusBarColor() {
        Activity activity = getActivity();
        // A white status bar with the light flag, so the system draws dark status icons.
        activity.getWindow().setStatusBarColor(getResources().getColor(R.color.white, activity.getTheme()));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    /**
     * Check and send logs to server
     */
    private void checkSendLogToServer() {
        DocumentWorker worker = new DocumentWorker();
        List<DocumentDownloadLogsEntity> logs = worker.getDocumentDownloadLog(1);
        // Nothing is sent when there are no logs or no connection; otherwise one request is sent
        // per log, all using this screen's contentId.
        if (!logs.isEmpty() && NetUtils.isConnected(getActivity())) {
            for (final DocumentDownloadLogsEntity entity : logs) {
                DocumentDownloadLogApi api = new DocumentDownloadLogApi(contentId, entity.document_id);
                api.setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        Log.i("DownloadLog", "Log success");
                        // Each successful send updates the local log of that entry's document id
                        // through the shared documentWorker.
                        documentWorker.updateDownloadLogs(entity.document_id);
                    }
                }).send();
            }
        }
    }

    @Override
    protected int getModuleId() { return 54; }

}
