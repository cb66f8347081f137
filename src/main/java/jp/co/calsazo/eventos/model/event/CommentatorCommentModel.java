/*
 * One commentator comment, mapped by Firebase through the empty constructor and the getters and
 * setters. Three properties use camel-case keys and only updated_at uses an underscore.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

/**
 * 解説者コメントの1件（Firebase）
 */
public class CommentatorCommentModel {
    private String finalComment;
    private ImageObject commentaryImage;
    private String commentatorName;
    private String updated_at;

    public CommentatorCommentModel() {
    }

    public String getFinalComment() {
        return finalComment;
    }

    public void setFinalComment(String finalComment) {
        this.finalComment = finalComment;
    }

    /**
     * The image is mapped as a nested ImageObject, not as a URL string.
     */
    public ImageObject getCommentaryImage() {
        return commentaryImage;
    }

    public void setCommentaryImage(ImageObject commentaryImage) {
        this.commentaryImage = commentaryImage;
    }

    public String getCommentatorName() {
        return commentatorName;
    }

    public void setCommentatorName(String commentatorName) {
        this.commentatorName = commentatorName;
    }

    /**
     * The accessor name makes Firebase read and write this under the key updated_at, not
     * updatedAt.
     */
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
