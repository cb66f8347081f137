package jp.co.calsazo.eventos.model.event;

public class MenuModel extends ContentBlockListModuleModel {
    private static final String TAG = "MenuModel";

    /**
     * Both constructors pass the fixed value 2 to the parent. Keep them in step.
     */
    public MenuModel() {
        super(2);
    }

    public MenuModel(int contentId) {
        super(2, contentId);
    }
}
