package jp.co.calsazo.eventos.model.portal;

/**
 * Both constructors pass module id 2; keep them equal.
 */
public class PortalMenuModel extends ContentBlockListPortalModuleModel {
    private static final String TAG = "PortalMenuModel";

    public PortalMenuModel(int contentId) {
        super(2, contentId);
    }

    public PortalMenuModel() {
        super(2);
    }
}
