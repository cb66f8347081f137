/*
 * Stores and reads terms records in the portal database; get returns the DAO's single record,
 * while getByContentId picks the one tied to a content id.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalTermsWorker extends BaseWorker {

    public void insert(TermsEntity term){
        portalDb
                .TermsDao()
                .insert(term);
    }

    public TermsEntity get(){
        return
                portalDb
                        .TermsDao()
                        .get();
    }

    public TermsEntity getByContentId(int content_id){
        return portalDb
                .TermsDao()
                .getByContentId(content_id);
    }
}
