/*
 * Unchecked exception for a response body that could not be mapped to an entity; its message
 * embeds the whole body.
 */
package jp.co.calsazo.eventos.common.exception;

/**
 * <b>Description:</b><br>
 * APIレスポンスJSON -> エンティティ変換時の例外
 *
 */
public class ApiResponseIllegalFormatException extends RuntimeException {
    public ApiResponseIllegalFormatException(String body) {
        super(String.format("Invalid json format. Response body is %s", body));
    }
}
