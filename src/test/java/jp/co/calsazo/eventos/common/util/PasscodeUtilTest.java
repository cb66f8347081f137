/*
 * Checks that PasscodeUtil.getSha256 gives equal results for the same input and different results
 * for inputs that differ by one character.
 */
package jp.co.calsazo.eventos.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PasscodeUtilTest {
    @Test
    public void sameSignatureGivesSameHashAndOthersDiffer() {
        assertEquals(PasscodeUtil.getSha256("1234"), PasscodeUtil.getSha256("1234"));
        assertNotEquals(PasscodeUtil.getSha256("1234"), PasscodeUtil.getSha256("1235"));
    }
}
