/*
 * Tests that /pki lists only the PSI that the player's level reaches, and describes one PSI in the
 * order describePK writes it.
 */
package tk.brinovo.bukkit.psi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PkiTest extends ServerTest {
	@Test
	void listsThePsiThatTheLevelReachesAndDescribesOne() {
		Player ness = join("Ness", 0, 0, "pkspigot.pk.fire", "pkspigot.pk.freeze", "pkspigot.pk.ground");
		// At level 0 no PSI is reached, so the empty-list text is sent.
		assertEquals(Collections.singletonList(text("PKI_LISTPK_EMPTY")), type(ness, "/pki"));
		ness.setLevel(5);
		// Level 5 reaches α and β of Fire and Freeze, but not Ground.
		assertEquals(Arrays.asList(text("PKI_LISTPK"), "PK Fire αβ", "PK Freeze αβ"), type(ness, "/pki"));
		ness.setLevel(6);
		// Level 6 adds Ground, whose power text is empty, so the line has no letters after the
		// name.
		assertEquals(Arrays.asList(text("PKI_LISTPK"), "PK Fire αβ", "PK Freeze αβ", "PK Ground"), type(ness, "/pki"));

		assertEquals(Arrays.asList("PK Freeze β", text("PKI_PK_COMMAND") + ": /pk freeze b", text("PKI_PK_MINLEVEL") + ": 5",
			text("PKI_PK_PPCOST") + ": 12", text("PKI_PK_PPYOUR") + ": 100", text("PK_FREEZE_B_DESC")), type(ness, "/pki freeze b"));
		// An unknown abbreviation gets the same error as /pk.
		assertEquals(Collections.singletonList("§c" + text("ERROR_PKNOTFOUND")), type(ness, "/pki nothing"));
	}
}
