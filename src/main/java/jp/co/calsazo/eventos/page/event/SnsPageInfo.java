/*
 * Navigation data for an SNS page: the module ID is fixed to SNS, and the network stays Twitter
 * unless the two-argument constructor supplies both content ID and network.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * SNSページ遷移情報データ。
 */
public class SnsPageInfo extends PageInfo {

    /** SNSタイプ */
    public enum SnsType {
        Facebook,
        Twitter,
        Instagram;
    }
    /** ページ情報：SNSタイプ */
    public SnsType type = SnsType.Twitter;

    public SnsPageInfo() {
        super(Module.MODULE_ID_SNS);
    }

    public SnsPageInfo(int contentId, SnsType type) {
        super(Module.MODULE_ID_SNS);
        this.type = type;
        this.contentId = contentId;
    }

}
