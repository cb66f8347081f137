/*
 * Turns a list of selector key/value pairs into a serializable list of image items and looks items
 * up by key. The constructor adds one Item per kept pair in input order, using the key as the
 * image key and the value as the file. getSelectedImageByImageKey then scans that list for the
 * first match.
 */
package jp.co.calsazo.eventos.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class SelectImageListModel implements Serializable {
    public class Item implements Serializable {
        private String image_key;
        private String file;

        public Item(String image_key, String file) {
            this.image_key = image_key;
            this.file = file;
        }

        public String getImageKey() {
            return image_key;
        }

        /**
         * Builds a new ImageObject on each call, filling only its file field.
         */
        public ImageObject getImageObject() {
            ImageObject imageObject = new ImageObject();
            imageObject.file = file;
            return imageObject;
        }
    }

    public List<Item> items = new ArrayList<>();

    public SelectImageListModel(List<ProfileShareEntity.SelecterItems> selecterItems)
    {
        for (ProfileShareEntity.SelecterItems selectedItem : selecterItems) {
            // A pair is skipped only when both key and value are null; a pair with just one null
            // is still added.
            if (selectedItem.key != null || selectedItem.value != null) {
                setValue(selectedItem.key, selectedItem.value);
            }
        }
    }

    /**
     * Returns the first item whose key equals imageKey, or null if none match. Items with a null
     * key never match.
     */
    public Item getSelectedImageByImageKey(String imageKey)
    {
        Item findedItem = null;
        for (Item item : items) {
            if (item != null) {
                if (item.getImageKey() != null && item.getImageKey().equals(imageKey)) {
                    findedItem = item;
                    break;
                }
            }
        }
        return findedItem;
    }

    private void setValue(String key ,String value) {
        Item item = new Item(key, value);
        items.add(item);
        return;
    }
}
