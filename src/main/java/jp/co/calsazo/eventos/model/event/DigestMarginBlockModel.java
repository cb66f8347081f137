package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * Margin placed after a digest block.
 */
public class DigestMarginBlockModel extends ContentBlockModel {
    public DigestMarginBlockModel() {
        super(Type.DigestMargin);
    }
}
