/*
 * Shows a three-column grid of images from a list model passed in the fragment arguments, and lets
 * the user pick one and confirm it with a select button. newInstance packs the arguments, and
 * onCreateView unpacks them and builds the grid and the button. Every change of selection, whether
 * from the preselected argument or from a grid tap, goes through setSelectedImageKey, which stores
 * the key and toggles the button. Pressing the enabled button looks up the item for the stored
 * key, hands it to the registered SelectImageListener, and then navigates back.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.model.SelectImageListModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.adapter.recycler.SelectImageListRecyclerAdapter;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

public class SelectImageFragment extends ContentsBaseFragment {
    private static final String TAG = "SelectImageFragment";
    /**
     * These keys are read back in onCreateView; ARGS_KEY_SELECTED_IMAGE_KEY is written only for a
     * non-null key, so when it is absent there is no preselection.
     */
    static private final String ARGS_KEY_MODULE_ID = "ARGS_KEY_MODULE_ID";
    static private final String ARGS_KEY_BAR_TITLE = "ARGS_KEY_BAR_TITLE";
    static private final String ARGS_KEY_IMAGE_LIST_MODEL = "ARGS_KEY_IMAGE_LIST_MODEL";
    static private final String ARGS_KEY_SELECTED_IMAGE_KEY = "ARGS_KEY_SELECTED_IMAGE_KEY";
    /**
     * Column count for the GridLayoutManager; for example, 7 images are laid out in rows of 3, 3
     * and 1.
     */
    static private final int COLUMN_NUM = 3;

    public interface SelectImageListener {
        void selectedImageItem(SelectImageListModel.Item item);
    }

    private int moduleId;
    private String barTitle;
    private SelectImageListModel imageListModel;
    /**
     * A null key means nothing is chosen, which keeps the select button disabled and makes its
     * click handler do nothing.
     */
    private String selectedImageKey = null;
    /**
     * Stays null until initImageSelectionButton runs, which is why setSelectedImageKey checks it
     * before use.
     */
    private RoundButton imageSelectionButton;

    protected Context context;

    protected boolean isPortal;

    private SelectImageListener listener;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    public static SelectImageFragment newInstance(int moduleId, String barTitle, SelectImageListModel imageListModel, String selectedImageKey) {
        SelectImageFragment fragment = new SelectImageFragment();
        Bundle args = new Bundle();
        args.putInt(SelectImageFragment.ARGS_KEY_MODULE_ID, moduleId);
        args.putString(SelectImageFragment.ARGS_KEY_BAR_TITLE, barTitle);
        args.putSerializable(SelectImageFragment.ARGS_KEY_IMAGE_LIST_MODEL, imageListModel);
        if (selectedImageKey != null) {
            args.putString(SelectImageFragment.ARGS_KEY_SELECTED_IMAGE_KEY, selectedImageKey);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(SelectImageFragment.SelectImageListener listener) {
        this.listener = listener;
    }

    /**
     * Used both for the preselected argument and for each grid tap; it refreshes the button's
     * enabled state only once the button exists.
     */
    public void setSelectedImageKey(String key) {
        this.selectedImageKey = key;
        if(this.imageSelectionButton != null){
            this.imageSelectionButton.setEnabled(this.isEnableSelectionImageButton());
        }
    }

    private boolean isEnableSelectionImageButton(){
        return this.selectedImageKey != null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts other than BaseActivity leave isPortal false; it is set here so that it is ready
        // before onCreateView passes it to the adapter.
        if(context instanceof BaseActivity) {
            this.isPortal = ((BaseActivity) context).isPortal;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent and then added to contentsArea, which the base
        // onCreateView provides, so the super call must come first.
        View content = inflater.inflate(R.layout.block_image_list_view, null);
        contentsArea.addView(content);

        Bundle args = getArguments();

        // Without arguments, the fields keep their defaults and initView is skipped, so no grid or
        // button is set up.
        if (args != null) {
            // Falls back to -1 when the key is missing; getModuleId returns this value.
            moduleId = args.getInt(ARGS_KEY_MODULE_ID, -1);
            this.barTitle = args.getString(ARGS_KEY_BAR_TITLE, "");
            this.imageListModel = (SelectImageListModel)args.getSerializable(ARGS_KEY_IMAGE_LIST_MODEL);
            if(args.containsKey(ARGS_KEY_SELECTED_IMAGE_KEY)) {
                // This runs before initView, so the button is still null here;
                // initImageSelectionButton applies the same enabled state later.
                setSelectedImageKey(args.getString(ARGS_KEY_SELECTED_IMAGE_KEY));
            }

            this.initView(content);
        }

        return view;
    }

    protected void initView(View content) {
        contentsArea.setBackgroundColor(getThemeColor().window.base);
        this.getTitleBar().setTitle(this.barTitle);

        this.initRecyclerView(content);
        this.initImageSelectionButton(content);

        if (getActivity() instanceof LoginActivity) {
            this.hideActionClose();
        }
    }

    private void initRecyclerView(View content) {
        // The adapter receives the current key at construction so that a preselected image shows
        // as chosen; each tap sends the item's key back through setSelectedImageKey.
        SelectImageListRecyclerAdapter adapter = new SelectImageListRecyclerAdapter(this.imageListModel, this.selectedImageKey, this.context, new SelectImageListRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(View view, SelectImageListModel.Item item) {
                setSelectedImageKey(item.getImageKey());
            }
        }, this.isPortal);

        RecyclerView recyclerView = content.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, COLUMN_NUM));

        int margin = this.context.getResources().getDimensionPixelSize(R.dimen.select_image_list_view_item_margin);
        recyclerView.addItemDecoration(new SpaceItemDecoration(margin));
        recyclerView.setAdapter(adapter);
    }

    private void initImageSelectionButton(View content) {
        FrameLayout imageSelectionButtonBase = content.findViewById(R.id.image_selection_button_base);
        imageSelectionButtonBase.setBackgroundColor(this.themeColor.background.base);

        this.imageSelectionButton = content.findViewById(R.id.image_selection_button);
        this.imageSelectionButton.setThemeColor(this.themeColor);
        this.imageSelectionButton.setText(this.context.getString(R.string.common_select));
        this.imageSelectionButton.setEnabled(this.isEnableSelectionImageButton());
        this.imageSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a listener and a key are required, otherwise the press is ignored and the
                // screen stays open; the item is resolved from the model by its key before goBack
                // runs.
                if(SelectImageFragment.this.listener != null && SelectImageFragment.this.selectedImageKey != null) {
                    SelectImageFragment.this.listener.selectedImageItem(imageListModel.getSelectedImageByImageKey(SelectImageFragment.this.selectedImageKey));
                    SelectImageFragment.this.goBack();
                }
            }
        });

    }

    @Override
    protected int getModuleId() {
        return moduleId;
    }

    /**
     * Applies the same margin on every side, so neighbouring items end up 2*margin apart while the
     * outer edges get one margin; for example, margin 8px gives 16px gaps and 8px borders.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public SpaceItemDecoration(int margin) {
            this.margin = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = this.margin;
            outRect.right = this.margin;
            outRect.left = this.margin;
            outRect.bottom = this.margin;
        }
    }
}
