/*
 * Assembles a GeneralWebModel for one content id from the general web row, which supplies the id
 * and HTML body, and the contents info row, which supplies the title. Without a general web row
 * for the id the method returns null instead of an empty model; a missing contents info row only
 * leaves the title unset.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.model.GeneralWebModel;

public class GeneralWebWorker extends BaseWorker {

    @SuppressWarnings("unused")
    private static final String TAG = GeneralWebWorker.class.getSimpleName();

    public void insert(GeneralWebEntity... generalWebs) {
        contentsDb.GeneralWebDao().insert(generalWebs);
    }

    public GeneralWebModel getById(int contentId) {

        // GeneralWebEntityを取得
        GeneralWebEntity generalWebEntity = contentsDb.GeneralWebDao().getByContentId(contentId);

        if (generalWebEntity == null) {
            return null;
        }

        GeneralWebModel result = new GeneralWebModel(contentId);

        // ContentsInfoEntityからタイトル取得
        ContentsInfoEntity contentsInfoEntity = contentsDb.ContentsInfoDao().getById(contentId);
        if (contentsInfoEntity != null) {
            result.contentTitle = contentsInfoEntity.title;
        }

        // ModelにgeneralWebIdと本文をセット
        result.generalWebId = generalWebEntity.general_web_id;
        // The body comes from the entity's nested items object.
        result.htmlBody = generalWebEntity.items.body;

        return result;
    }
}
