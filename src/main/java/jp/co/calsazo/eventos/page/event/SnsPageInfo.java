package jp.co.calsazo.eventos.page.event;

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

    /**
     * With no arguments the SNS type stays Twitter and contentId keeps what PageInfo sets.
     */
    public SnsPageInfo() {
        super(16);
    }

    public SnsPageInfo(int contentId, SnsType type) {
        super(16);
        this.type = type;
        this.contentId = contentId;
    }

}
