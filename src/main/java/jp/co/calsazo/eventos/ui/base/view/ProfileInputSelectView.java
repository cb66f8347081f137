/*
 * Presents a single-choice list built from the setting's selector items and keeps the choice as an
 * item key in the PersonalProfileEntity. setup fills ProfileSingleSelectionView with the items'
 * display values in list order, so a list position maps to the item at the same index.
 * setPersonalProfileEntity turns a stored key into that position, and getPersonalProfileEntity
 * turns the current position back into a key. validation checks only that something is chosen when
 * the form is required.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * 自分で書く(リスト入力)
 *
 */
public class ProfileInputSelectView extends BaseProfileInputView {

    // 選択状態を表示するView
    ProfileSingleSelectionView singleSelectionView;

    public ProfileInputSelectView(Context context) {
        super(context);
        init();
    }

    public ProfileInputSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The selection view is created in code instead of inflated, and it becomes the whole
        // content.
        singleSelectionView = new ProfileSingleSelectionView(getContext());
        setContentView(singleSelectionView);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        singleSelectionView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity setting) {
        super.setup(setting);

        this.setPlaceholder(setting.setting.place_holder);

        List<String> stringList = new ArrayList<>();
        // Values are added in list order; setPersonalProfileEntity and getPersonalProfileEntity
        // look up entity.selector_items by the same index, so the two only line up when that is
        // the list passed here.
        for (ProfileShareEntity.SelecterItems item : setting.selector_items) {
            stringList.add(item.value);
        }
        // No selection title is passed.
        this.setSelecter(null, stringList.toArray(new String[0]));
    }

    private void setSelecter(String selectTitle, String[] strings) {
        singleSelectionView.setStringList(selectTitle, strings);
    }

    private void setPlaceholder(String placeholder) {
        singleSelectionView.setPlaceholder(placeholder);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);

        // エントリーされている値が存在する場合、それをセットする
        List<String> selectKey = personalProfileEntity.getSelectedKeyList();
        // Only the first stored key is used; an empty list leaves the current selection as it is.
        if (selectKey.size() > 0) {
            String key = selectKey.get(0);
            // キーより該当するリストを抽出してセットする
            for (int i  = 0; i < entity.selector_items.size(); i++) {
                // A key that matches no item leaves the selection unchanged, and the loop stops at
                // the first match.
                if (key.equals(entity.selector_items.get(i).key)) {
                    singleSelectionView.setSelectIndex(i);
                    break;
                }
            }
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();
        if (personalProfileEntity == null) {
           personalProfileEntity = new PersonalProfileEntity(
                    entity.content_id,
                    entity.is_share,
                    entity.entry_form_key,
                    "");
        }
        // 選択しているIndex
        final int selectIndex = singleSelectionView.getSelectedIndex();
        // インデックスからキーを抽出する
        String selectKey = null;
        // An index of -1 (nothing chosen) or one outside the item list leaves the key null.
        if (selectIndex >= 0 && selectIndex < entity.selector_items.size()) {
            selectKey = entity.selector_items.get(selectIndex).key;
        }
        // A null key is stored when nothing is chosen, so the entity always reflects the current
        // selection.
        personalProfileEntity.setSelectedKey(selectKey);
        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        // 必須チェック
        if (entity.is_required) {
            // 選択しているか
            if (singleSelectionView.getSelectedIndex() == -1) {
                // Returns at once with the error colour; the normal colour is restored only on a
                // required form with a selection.
                singleSelectionView.changeErrorColor();
                return false;
            }
            singleSelectionView.changeNormalColor();
        }
        // A form that is not required always passes, and its colour is not touched.
        return true;
    }
}
