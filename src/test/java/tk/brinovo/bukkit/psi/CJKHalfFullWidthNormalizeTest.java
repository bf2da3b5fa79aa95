/*
 * Checks that fullwidth maps ASCII letters and space, and halfwidth signs and Hangul, to their
 * fullwidth forms.
 */
package tk.brinovo.bukkit.psi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CJKHalfFullWidthNormalizeTest {
	@Test
	void mapsToTheOtherWidth() {
		assertEquals("ＰＫ ｆｉｒｅ", CJKHalfFullWidthNormalize.fullwidth("PK fire"));
		assertEquals("￠ㄱㅣ│", CJKHalfFullWidthNormalize.fullwidth("¢ﾡￜ￨"));
	}
}
