/*
 * An id that Language lacks gives an empty string from getText, but getString throws
 * LanguageIdNotFoundException.
 */
package tk.brinovo.bukkit.psi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LanguageTest {
	@Test
	void anUnknownIdHasNoText() {
		Language lng = new Language();
		assertEquals("", lng.getText(999));
		assertThrows(LanguageIdNotFoundException.class, () -> lng.getString(999));
	}
}
