package jp.co.calsazo.eventos.model;

import java.io.Serializable;

import jp.co.calsazo.eventos.model.event.ModuleModel;

public class GeneralWebModel extends ModuleModel implements Serializable {

    private static final String TAG = GeneralWebModel.class.getSimpleName();

    public int generalWebId;

    public String htmlBody;

    /**
     * Both constructors pass the fixed module type 25; the second also passes the content id.
     */
    public GeneralWebModel() {
        super(25);
    }

    public GeneralWebModel(int content_id) {
        super(25, content_id);
    }
}
