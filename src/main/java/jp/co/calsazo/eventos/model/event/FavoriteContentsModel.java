/*
 * Module model built with the literal module id 17. It holds a list of favorite entries, each
 * pairing a favorite id with a target content id and title.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

public class FavoriteContentsModel extends ModuleModel {

    public FavoriteContentsModel() {
        super(17);
    }

    public FavoriteContentsModel(int content_id) {
        super(17, content_id);
    }
    public class Items {
        public int target_content_id;
        public String title;
    }
    public class Contents {
        public int favorite_contents_id;
        public Items items;
    }

    public List<Contents> contents;

    private static final String TAG = FavoriteContentsModel.class.getSimpleName();
}
