/*
 * Holds the terms-of-use and privacy-policy settings for one content, with both documents
 * configured in Base and their type strings read back as a Type through fromString.
 */
package jp.co.calsazo.eventos.db.base.entity;

/**
 * 利用規約
 */
public class TermsEntity {

    // ContentId
    public int content_id;
    // 利用規約
    public Base base = new Base();

    /**
     * 利用規約種別を取得します。
     * @return
     */
    public Type getTypeTerms() {
        return Type.fromString(base.type_terms);
    }

    /**
     * プライバシーポリシー種別を取得します。
     * @return
     */
    public Type getTypePrivacy() {
        return Type.fromString(base.type_privacy);
    }

    /**
     * 利用規約タイプ
     */
    public enum Type {
        /** テキスト */
        Text,
        /** URL */
        Url,
        /** UNKNOWN */
        UNKNOWN
        ;

        public static Type fromString(String value) {
            try {
                // valueOf is case-sensitive and throws for null or an unknown name, so "text" or a
                // missing type gives UNKNOWN rather than an exception; only "Text", "Url" and
                // "UNKNOWN" map directly.
                return valueOf(value);
            } catch (Exception ignored) {
            }
            return Type.UNKNOWN;
        }
    }

    /**
     * 利用規約
     */
    public static class Base {

        public Boolean switch_terms = true;

        public String type_terms;

        public String title_terms;

        public String terms;

        public String url_terms;

        public String output_html_terms;

        public Boolean switch_privacy = true;

        public String type_privacy;

        public String title_privacy;

        public String privacy;

        public String url_privacy;

        public String output_html_privacy;

        public String re_agreement_title;

        public String re_agreement_body;

        public Long reset_at;
    }
}
