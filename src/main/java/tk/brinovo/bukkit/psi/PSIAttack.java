/*
 * Defines the numbered PSI attacks of a Bukkit plugin, with lookups for their names, letters and
 * power levels, and the code that carries out each attack for a casting player. An attack number
 * times four plus a power level from 0 to 3 forms one id. tryPK splits that id, checks permission
 * and the per-attack wait through Main, stores the id in lastID and dispatches to a per-level
 * wrapper. The wrapper checks permission again and calls a shared routine with fixed power, radius
 * and level numbers. Most routines launch two fireworks, trace the caster's line of sight to a
 * target block and spawn a temporary arrow there to find nearby entities. They skip the caster,
 * shielded players and players where PvP is off, then scale damage or potion effects by distance
 * and by Main.multipliers.get(lastID).
 */
package tk.brinovo.bukkit.psi;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class PSIAttack
{
    /**
     * Range of attack numbers checked by existsPK and scanned by the reverse lookups. 24 is one
     * above DARKNESS, so those loops also reach a number that falls to every switch's default
     * branch and that existsLevel rejects.
     */
    public static final int MIN_PSIATTACK = 1;
    public static final int MAX_PSIATTACK = 24;
    /**
     * Attack numbers. Each is multiplied by 4 and a level from 0 to 3 is added to make the id that
     * tryPK switches on and that keys Main.minlevels, Main.ppcost and Main.multipliers.
     * Renumbering one therefore moves every id built from it.
     */
    public static final int HEALING = 1;
    public static final int LIFEUP = 2;
    public static final int FIRE = 3;
    public static final int FREEZE = 4;
    public static final int THUNDER = 5;
    public static final int ROCKIN = 6;
    public static final int STARSTORM = 7;
    public static final int FLASH = 8;
    public static final int BRAINSHOCK = 9;
    public static final int PARALYSIS = 10;
    public static final int HYPNOSIS = 11;
    public static final int SHIELD = 12;
    public static final int MAGNET = 13;
    public static final int PSISHIELD = 14;
    public static final int OFFENSEUP = 15;
    public static final int DEFENSEDN = 16;
    public static final int GROUND = 17;
    public static final int LOVE = 18;
    public static final int BEAM = 19;
    public static final int REFRESH = 20;
    public static final int PSIBLOCK = 21;
    public static final int SHIELDOFF = 22;
    public static final int DARKNESS = 23;
    
    /**
     * Maps an attack number to its long ASCII name, with a pk_ prefix on the offensive attacks.
     * Numbers outside 1 to 23 take the default branch.
     */
    public static final String getNameASCII(int attack) {
    	switch (attack) {
    	case HEALING:
    		return "healing";
    	case LIFEUP:
    		return "lifeup";
    	case FIRE:
    		return "pk_fire";
    	case FREEZE:
    		return "pk_freeze";
    	case THUNDER:
    		return "pk_thunder";
    	case ROCKIN:
    		return "pk_rockin";
    	case STARSTORM:
    		return "pk_starstorm";
    	case FLASH:
    		return "pk_flash";
    	case BRAINSHOCK:
    		return "brainshock";
    	case PARALYSIS:
    		return "paralysis";
    	case HYPNOSIS:
    		return "hypnosis";
    	case SHIELD:
    		return "shield";
    	case MAGNET:
    		return "psimagnet";
    	case PSISHIELD:
    		return "psishield";
    	case OFFENSEUP:
    		return "offenseup";
    	case DEFENSEDN:
    		return "defensedn";
    	case GROUND:
    		return "pk_ground";
    	case LOVE:
    		return "pk_love";
    	case BEAM:
    		return "pk_beam";
    	case REFRESH:
    		return "refresh";
    	case PSIBLOCK:
    		return "psiblock";
    	case SHIELDOFF:
    		return "shieldoff";
    	case DARKNESS:
    		return "darkness";
    	default:
    		return "";
    	}
    }
    /**
     * Maps an attack number to the short name that getFromAbbrev matches. The names must stay
     * distinct, because that lookup returns the lowest number whose name matches.
     */
    public static final String getAbbrev(int attack) {
    	switch (attack) {
    	case HEALING:
    		return "healing";
    	case LIFEUP:
    		return "lifeup";
    	case FIRE:
    		return "fire";
    	case FREEZE:
    		return "freeze";
    	case THUNDER:
    		return "thunder";
    	case ROCKIN:
    		return "rockin";
    	case STARSTORM:
    		return "starstorm";
    	case FLASH:
    		return "flash";
    	case BRAINSHOCK:
    		return "brainshock";
    	case PARALYSIS:
    		return "paralysis";
    	case HYPNOSIS:
    		return "hypnosis";
    	case SHIELD:
    		return "shield";
    	case MAGNET:
    		return "psimagnet";
    	case PSISHIELD:
    		return "psishield";
    	case OFFENSEUP:
    		return "offenseup";
    	case DEFENSEDN:
    		return "defensedn";
    	case GROUND:
    		return "ground";
    	case LOVE:
    		return "love";
    	case BEAM:
    		return "beam";
    	case REFRESH:
    		return "refresh";
    	case PSIBLOCK:
    		return "psiblock";
    	case SHIELDOFF:
    		return "shieldoff";
    	case DARKNESS:
    		return "darkness";
    	default:
    		return "";
    	}
    }
    
    /**
     * Gives the suffix of the permission node pkspigot.pk.<suffix> that tryPK checks. It equals
     * getAbbrev except for MAGNET, which uses magnet here, the same node the magnet wrappers
     * check.
     */
    public static final String getPermAbbrev(int attack) {
    	switch (attack) {
    	case HEALING:
    		return "healing";
    	case LIFEUP:
    		return "lifeup";
    	case FIRE:
    		return "fire";
    	case FREEZE:
    		return "freeze";
    	case THUNDER:
    		return "thunder";
    	case ROCKIN:
    		return "rockin";
    	case STARSTORM:
    		return "starstorm";
    	case FLASH:
    		return "flash";
    	case BRAINSHOCK:
    		return "brainshock";
    	case PARALYSIS:
    		return "paralysis";
    	case HYPNOSIS:
    		return "hypnosis";
    	case SHIELD:
    		return "shield";
    	case MAGNET:
    		return "magnet";
    	case PSISHIELD:
    		return "psishield";
    	case OFFENSEUP:
    		return "offenseup";
    	case DEFENSEDN:
    		return "defensedn";
    	case GROUND:
    		return "ground";
    	case LOVE:
    		return "love";
    	case BEAM:
    		return "beam";
    	case REFRESH:
    		return "refresh";
    	case PSIBLOCK:
    		return "psiblock";
    	case SHIELDOFF:
    		return "shieldoff";
    	case DARKNESS:
    		return "darkness";
    	default:
    		return "";
    	}
    }
    
    /**
     * Maps an attack number to a single letter that getFromSAbbrev reads back. The letters must be
     * distinct; e.g. FIRE is r because f is taken by FLASH.
     */
    public static final String getSuperAbbrev(int attack) {
    	switch (attack) {
    	case HEALING:
    		return "h";
    	case LIFEUP:
    		return "l";
    	case FIRE:
    		return "r";
    	case FREEZE:
    		return "z";
    	case THUNDER:
    		return "t";
    	case ROCKIN:
    		return "x";
    	case STARSTORM:
    		return "s";
    	case FLASH:
    		return "f";
    	case BRAINSHOCK:
    		return "b";
    	case PARALYSIS:
    		return "y";
    	case HYPNOSIS:
    		return "n";
    	case SHIELD:
    		return "d";
    	case MAGNET:
    		return "m";
    	case PSISHIELD:
    		return "p";
    	case OFFENSEUP:
    		return "o";
    	case DEFENSEDN:
    		return "w";
    	case GROUND:
    		return "g";
    	case LOVE:
    		return "v";
    	case BEAM:
    		return "a";
    	case REFRESH:
    		return "c";
    	case PSIBLOCK:
    		return "i";
    	case SHIELDOFF:
    		return "e";
    	case DARKNESS:
    		return "k";
    	default:
    		return "";
    	}
    }
    
    /**
     * Scans 1 to MAX_PSIATTACK and returns the first number whose short name equals s ignoring
     * case, or 0 when none does. For example, "FIRE" gives 3 and "ground" gives 17. A null s
     * matches nothing, because String.equalsIgnoreCase(null) is false.
     */
    public static final int getFromAbbrev(String s) {
    	for (int i = 1; i <= MAX_PSIATTACK; i++) {
    		if (getAbbrev(i).equalsIgnoreCase(s))
    			return i;
    	}
    	return 0;
    }
    /**
     * Same scan as getFromAbbrev over the one-letter codes; for example, "T" gives THUNDER, 5.
     * Returns 0 when no letter matches.
     */
    public static final int getFromSAbbrev(String s) {
    	for (int i = 1; i <= MAX_PSIATTACK; i++) {
    		if (getSuperAbbrev(i).equalsIgnoreCase(s))
    			return i;
    	}
    	return 0;
    }
    /**
     * Returns the Greek display letter for a power level. The parameter order is (level, attack),
     * the reverse of getPowerASCII. The five single-level attacks return no letter at any level.
     */
    public static final String getPower(int level, int attack) {
    	if (attack == GROUND || attack == REFRESH || attack == PSIBLOCK ||
    		attack == SHIELDOFF || attack == DARKNESS)
    		return "";
    	// Level 3 shows Σ for SHIELD and PSISHIELD and Ω for every other attack. Levels outside 0
    	// to 3 take the default branch.
    	switch (level) {
    	case 0:
    		return "α";
    	case 1:
    		return "β";
    	case 2:
    		return "γ";
    	case 3:
    		return attack == PSISHIELD || attack == SHIELD ? "Σ" : "Ω";
    	default:
    		return "";
    	}
    }
    public static final String getPowerASCII(int attack, int level) {
    	switch (level) {
    	case 0:
    		return "a";
    	case 1:
    		return "b";
    	case 2:
    		return "y";
    	case 3:
    		return (attack == PSISHIELD || attack == SHIELD) ? "e" : "o";
    	default:
    		return "";
    	}
    }
    
    /**
     * True for every number from 1 to 24 inclusive; it does not check whether the attack has an
     * implementation.
     */
    public static final boolean existsPK(int attack) {
    	if (attack < MIN_PSIATTACK || attack > MAX_PSIATTACK)
    		return false;
    	return true;
    }
    
    /**
     * Says whether a level is castable for an attack. The five single-level attacks allow only
     * level 0.
     */
    public static final boolean existsLevel(int attack, int level) {
    	if ((attack == GROUND || attack == REFRESH || attack == PSIBLOCK ||
      		attack == SHIELDOFF || attack == DARKNESS) && level != 0)
    		return false;
    	// These nine attacks have effects only at levels 0 and 3, matching the tryPKNothing cases
    	// in tryPK. For example, existsLevel(SHIELD, 2) is false and existsLevel(SHIELD, 3) is
    	// true.
    	if ((attack == DEFENSEDN || attack == OFFENSEUP || attack == PARALYSIS ||
    		attack == HYPNOSIS || attack == PSISHIELD || attack == STARSTORM ||
    		attack == BRAINSHOCK || attack == SHIELD || attack == MAGNET) &&
    		(level == 1 || level == 2))
    		return false;
    	// Number 24 has no attack behind it, so no level of it exists.
    	if (attack == MAX_PSIATTACK)
    		return false;
    	return true;
    }
    
    /**
     * Combines attack and level into one id. For example, FIRE (3) at level 2 gives 14 and BEAM
     * (19) at level 3 gives 79. tryPK reverses this with id / 4 and id % 4, which works only for
     * levels 0 to 3.
     */
    public static final int getId(int attack, int level) {
    	return attack * 4 + level;
    }
    
    /**
     * Reads the configured minimum level for this attack and level from Main.minlevels, keyed by
     * the combined id.
     */
    public static final int getMinimumLevel(int attack, int level) {
    	return Main.minlevels.get(getId(attack, level));
    }
    /**
     * Reads the PP cost from Main.ppcost by the combined id. tryPK returns this value after a
     * cast.
     */
    public static final int getPPCost(int attack, int level) {
    	return Main.ppcost.get(getId(attack, level));
    }
    
    /**
     * Parses a typed power level. ASCII letters are tried before Greek ones, so "y" gives 2, and
     * "Ω" gives 3 for FIRE while "Σ" gives 3 for SHIELD. Input that matches neither returns 0,
     * which a caller cannot tell apart from a real alpha.
     */
    public static int getLevelFromAbbrev(String s, int attack) {
    	for (int i = 0; i <= 3; i++) {
    		if (PSIAttack.getPowerASCII(attack, i).equalsIgnoreCase(s)) {
    			return i;
    		}
    	}
    	for (int i = 0; i <= 3; i++) {
    		if (PSIAttack.getPower(i, attack).equalsIgnoreCase(s)) {
    			return i;
    		}
    	}
    	return 0;
    }
    
    /**
     * Id of the most recent tryPK call. Routines multiply by Main.multipliers.get(lastID), so
     * calling a wrapper without going through tryPK scales it by whichever attack was cast last.
     */
    public static int lastID = 0;
    
    /**
     * Casts the attack and level packed in id and returns the PP cost to charge. For example, id
     * 14 splits into level 2 and attack 3, which is PK Fire gamma. It returns 0 only when the
     * permission or wait check fails. Every other path returns the configured cost, including
     * levels that run tryPKNothing or print the not-implemented message.
     */
    @SuppressWarnings("deprecation")
	public static final int tryPK(int id, Player plr) {
    	int level = id % 4;
    	int attack = id / 4;
    	if (!Main.hasPermission(plr, "pkspigot.pk." + PSIAttack.getPermAbbrev(attack))) {
        	Main.permError(plr);
        	return 0;
        }
    	// Passes id minus level, the level-0 id of the attack, so all four levels of one attack
    	// share the same wait key; id 14 passes 12.
    	if (!Main.canUseYet(plr, id - level)) {
			Main.say(plr, "§c" + Main.lng.getText(Language._ERROR_MAGNETTIMEOUT));
			return 0;
		}
    	// Must be set before the switch, because the routines it calls read
    	// Main.multipliers.get(lastID) while they run.
    	lastID = id;
    	// One case per id. Levels 1 and 2 of the nine two-level attacks go to tryPKNothing. The
    	// single-level attacks have only a level-0 case, so their other levels reach the default
    	// branch.
    	switch (id) {
    	case HEALING * 4:
    		tryHealingA(plr);
    		break;
    	case HEALING * 4 + 1:
    		tryHealingB(plr);
    		break;
    	case HEALING * 4 + 2:
    		tryHealingY(plr);
    		break;
    	case HEALING * 4 + 3:
    		tryHealingO(plr);
    		break;
    	case LIFEUP * 4:
    		tryLifeUpA(plr);
			break;
		case LIFEUP * 4 + 1:
			tryLifeUpB(plr);
			break;
		case LIFEUP * 4 + 2:
			tryLifeUpY(plr);
			break;
		case LIFEUP * 4 + 3:
			tryLifeUpO(plr);
			break;
		case FIRE * 4:
			tryPKFireA(plr);
			break;
		case FIRE * 4 + 1:
			tryPKFireB(plr);
			break;
		case FIRE * 4 + 2:
			tryPKFireY(plr);
			break;
		case FIRE * 4 + 3:
			tryPKFireO(plr);
			break;
		case FREEZE * 4:
			tryPKFreezeA(plr);
			break;
		case FREEZE * 4 + 1:
			tryPKFreezeB(plr);
			break;
		case FREEZE * 4 + 2:
			tryPKFreezeY(plr);
			break;
		case FREEZE * 4 + 3:
			tryPKFreezeO(plr);
			break;
		case THUNDER * 4:
			tryPKThunderA(plr);
			break;
		case THUNDER * 4 + 1:
			tryPKThunderB(plr);
			break;
		case THUNDER * 4 + 2:
			tryPKThunderY(plr);
			break;
		case THUNDER * 4 + 3:
			tryPKThunderO(plr);
			break;
		case ROCKIN * 4:
			tryPKRockinA(plr);
			break;
		case ROCKIN * 4 + 1:
			tryPKRockinB(plr);
			break;
		case ROCKIN * 4 + 2:
			tryPKRockinY(plr);
			break;
		case ROCKIN * 4 + 3:
			tryPKRockinO(plr);
			break;
		case STARSTORM * 4:
			tryPKStarstormA(plr);
			break;
		case STARSTORM * 4 + 1:
			tryPKNothing(plr);
			break;
		case STARSTORM * 4 + 2:
			tryPKNothing(plr);
			break;
		case STARSTORM * 4 + 3:
			tryPKStarstormO(plr);
			break;
		case FLASH * 4:
			tryPKFlashA(plr);
			break;
		case FLASH * 4 + 1:
			tryPKFlashB(plr);
			break;
		case FLASH * 4 + 2:
			tryPKFlashY(plr);
			break;
		case FLASH * 4 + 3:
			tryPKFlashO(plr);
			break;
		case BRAINSHOCK * 4:
			tryBrainshockA(plr);
			break;
		case BRAINSHOCK * 4 + 1:
			tryPKNothing(plr);
			break;
		case BRAINSHOCK * 4 + 2:
			tryPKNothing(plr);
			break;
		case BRAINSHOCK * 4 + 3:
			tryBrainshockO(plr);
			break;
		case PARALYSIS * 4:
			tryParalysisA(plr);
			break;
		case PARALYSIS * 4 + 1:
			tryPKNothing(plr);
			break;
		case PARALYSIS * 4 + 2:
			tryPKNothing(plr);
			break;
		case PARALYSIS * 4 + 3:
			tryParalysisO(plr);
			break;
		case HYPNOSIS * 4:
			tryHypnosisA(plr);
			break;
		case HYPNOSIS * 4 + 1:
			tryPKNothing(plr);
			break;
		case HYPNOSIS * 4 + 2:
			tryPKNothing(plr);
			break;
		case HYPNOSIS * 4 + 3:
			tryHypnosisO(plr);
			break;
		case SHIELD * 4:
			tryShieldA(plr);
			break;
		case SHIELD * 4 + 1:
			tryPKNothing(plr);
			break;
		case SHIELD * 4 + 2:
			tryPKNothing(plr);
			break;
		case SHIELD * 4 + 3:
			tryShieldO(plr);
			break;
		case MAGNET * 4:
			tryMagnetA(plr);
			break;
		case MAGNET * 4 + 1:
			tryPKNothing(plr);
			break;
		case MAGNET * 4 + 2:
			tryPKNothing(plr);
			break;
		case MAGNET * 4 + 3:
			tryMagnetO(plr);
			break;
		case PSISHIELD * 4:
			tryPShieldA(plr);
			break;
		case PSISHIELD * 4 + 1:
			tryPKNothing(plr);
			break;
		case PSISHIELD * 4 + 2:
			tryPKNothing(plr);
			break;
		case PSISHIELD * 4 + 3:
			tryPShieldO(plr);
			break;
		case OFFENSEUP * 4:
			tryOffenseUpA(plr);
			break;
		case OFFENSEUP * 4 + 1:
			tryPKNothing(plr);
			break;
		case OFFENSEUP * 4 + 2:
			tryPKNothing(plr);
			break;
		case OFFENSEUP * 4 + 3:
			tryOffenseUpO(plr);
			break;
		case DEFENSEDN * 4:
			tryDefenseDnA(plr);
			break;
		case DEFENSEDN * 4 + 1:
			tryPKNothing(plr);
			break;
		case DEFENSEDN * 4 + 2:
			tryPKNothing(plr);
			break;
		case DEFENSEDN * 4 + 3:
			tryDefenseDnO(plr);
			break;
		case GROUND * 4:
			tryPKGround(plr);
			break;
		case LOVE * 4:
			tryPKLoveA(plr);
			break;
		case LOVE * 4 + 1:
			tryPKLoveB(plr);
			break;
		case LOVE * 4 + 2:
			tryPKLoveY(plr);
			break;
		case LOVE * 4 + 3:
			tryPKLoveO(plr);
			break;
		case BEAM * 4:
			tryPKBeamA(plr);
			break;
		case BEAM * 4 + 1:
			tryPKBeamB(plr);
			break;
		case BEAM * 4 + 2:
			tryPKBeamY(plr);
			break;
		case BEAM * 4 + 3:
			tryPKBeamO(plr);
			break;
		case REFRESH * 4:
			tryRefresh(plr);
			break;
		case PSIBLOCK * 4:
			tryPSIBlock(plr);
			break;
		case SHIELDOFF * 4:
			tryShieldOff(plr);
			break;
		case DARKNESS * 4:
			tryDarkness(plr);
			break;
		// Reached by levels 1 to 3 of the single-level attacks, by every level of attack 24 and by
		// any out-of-range id.
		default:
			Main.say(plr, "Not yet implemented");
			break;
    	}
    	// The cost is charged even when the inner wrapper refused the cast on its own permission
    	// check, because wrappers return nothing to report that.
    	return getPPCost(attack, level);
    }

	// Power levels without an own effect do nothing
	private static void tryPKNothing(Player plr) {
	}
	
	/**
	 * Hypnosis omega passes power 3, radius 9 and level 4; alpha passes 2, 9 and 1. Each wrapper
	 * re-checks its node, so a direct call is gated too.
	 */
	public static final void tryHypnosisO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.hypnosis")) {
        	Main.permError(plr);
        	return;
        }
		tryHypnosis(plr, 3, 9, 4);
	}
	/**
	 * Alpha differs from omega only in the power and level numbers, and tryHypnosis does not read
	 * either.
	 */
	public static final void tryHypnosisA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.hypnosis")) {
        	Main.permError(plr);
        	return;
        }
		tryHypnosis(plr, 2, 9, 1);
	}
	/**
	 * Magnet omega passes level 1 and alpha passes level 3. Since the pull task waits 20 ticks per
	 * level, omega acts after 20 ticks and alpha after 60.
	 */
	public static final void tryMagnetO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.magnet")) {
        	Main.permError(plr);
        	return;
        }
		tryMagnet(plr, 3, 9, 1);
	}
	/**
	 * Same radius 9 as omega; only the power and the task delay differ.
	 */
	public static final void tryMagnetA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.magnet")) {
        	Main.permError(plr);
        	return;
        }
		tryMagnet(plr, 2, 9, 3);
	}
	/**
	 * Paralysis omega passes power 3, radius 9 and level 4. The strength of the effect comes from
	 * distance alone, not from these numbers.
	 */
	public static final void tryParalysisO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.paralysis")) {
        	Main.permError(plr);
        	return;
        }
		tryParalysis(plr, 3, 9, 4);
	}
	/**
	 * Alpha paralysis passes the same radius of 9 with power 2 and level 1.
	 */
	public static final void tryParalysisA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.paralysis")) {
        	Main.permError(plr);
        	return;
        }
		tryParalysis(plr, 2, 9, 1);
	}
	/**
	 * DefenseDown omega passes 3, 9 and 4, and alpha passes 2, 9 and 1. Only the radius is read by
	 * tryDefenseDn.
	 */
	public static final void tryDefenseDnO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.defensedn")) {
        	Main.permError(plr);
        	return;
        }
		tryDefenseDn(plr, 3, 9, 4);
	}
	/**
	 * DefenseDown alpha covers the same 9-block half-width box as omega.
	 */
	public static final void tryDefenseDnA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.defensedn")) {
        	Main.permError(plr);
        	return;
        }
		tryDefenseDn(plr, 2, 9, 1);
	}
	/**
	 * Brainshock omega passes 3, 9 and 4, and alpha passes 2, 9 and 1. tryBrainshock uses the
	 * radius for its search box.
	 */
	public static final void tryBrainshockO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.brainshock")) {
        	Main.permError(plr);
        	return;
        }
		tryBrainshock(plr, 3, 9, 4);
	}
	/**
	 * Brainshock alpha shares omega's 9-block search box.
	 */
	public static final void tryBrainshockA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.brainshock")) {
        	Main.permError(plr);
        	return;
        }
		tryBrainshock(plr, 2, 9, 1);
	}
	/**
	 * PK Fire power and radius by level: omega 7 and 14, gamma 5 and 12, beta 5 and 8, alpha 3 and
	 * 8. Power raises both burn time and damage; radius is the half-width of the search box.
	 */
	public static final void tryPKFireO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.fire")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFire(plr, 7, 14);
	}
	/**
	 * Gamma keeps power 5 like beta but widens the box from 8 to 12.
	 */
	public static final void tryPKFireY(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.fire")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFire(plr, 5, 12);
	}
	/**
	 * Beta raises power from 3 to 5 over alpha with the same 8-block box.
	 */
	public static final void tryPKFireB(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.fire")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFire(plr, 5, 8);
	}
	/**
	 * Alpha is the weakest fire: power 3 and an 8-block box.
	 */
	public static final void tryPKFireA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.fire")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFire(plr, 3, 8);
	}
	/**
	 * PK Thunder strike budgets: omega 5, gamma 4, beta 3, alpha 2. The same number also widens
	 * the search box to 7 plus the budget.
	 */
	public static final void tryPKThunderO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.thunder")) {
        	Main.permError(plr);
        	return;
        }
		tryPKThunder(plr, 5);
	}
	/**
	 * Gamma gives 4 strike attempts in an 11-block box.
	 */
	public static final void tryPKThunderY(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.thunder")) {
        	Main.permError(plr);
        	return;
        }
		tryPKThunder(plr, 4);
	}
	/**
	 * Beta gives 3 strike attempts in a 10-block box.
	 */
	public static final void tryPKThunderB(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.thunder")) {
        	Main.permError(plr);
        	return;
        }
		tryPKThunder(plr, 3);
	}
	/**
	 * Alpha gives 2 strike attempts in a 9-block box.
	 */
	public static final void tryPKThunderA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.thunder")) {
        	Main.permError(plr);
        	return;
        }
		tryPKThunder(plr, 2);
	}
	/**
	 * Starstorm omega passes power 3, radius 9 and level 4. Level 4 is what enables the extra
	 * finishing hit in tryPKStarstorm.
	 */
	public static final void tryPKStarstormO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.starstorm")) {
        	Main.permError(plr);
        	return;
        }
		tryPKStarstorm(plr, 3, 9, 4);
	}
	/**
	 * Alpha passes level 1, so its targets never get the extra finishing hit.
	 */
	public static final void tryPKStarstormA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.starstorm")) {
        	Main.permError(plr);
        	return;
        }
		tryPKStarstorm(plr, 2, 9, 1);
	}
	/**
	 * PK Love power and radius by level: omega 10 and 14, gamma 8 and 12, beta 6 and 8, alpha 3
	 * and 8.
	 */
	public static final void tryPKLoveO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.love")) {
        	Main.permError(plr);
        	return;
        }
		tryPKLove(plr, 10, 14, 4);
	}
	public static final void tryPKLoveY(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.love")) {
        	Main.permError(plr);
        	return;
        }
		tryPKLove(plr, 8, 12, 3);
	}
	public static final void tryPKLoveB(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.love")) {
        	Main.permError(plr);
        	return;
        }
		tryPKLove(plr, 6, 8, 2);
	}
	public static final void tryPKLoveA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.love")) {
        	Main.permError(plr);
        	return;
        }
		tryPKLove(plr, 3, 8, 1);
	}
	/**
	 * PK Rockin uses the same power and radius table as PK Love: 10/14, 8/12, 6/8 and 3/8.
	 */
	public static final void tryPKRockinO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.rockin")) {
        	Main.permError(plr);
        	return;
        }
		tryPKRockin(plr, 10, 14, 4);
	}
	public static final void tryPKRockinY(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.rockin")) {
        	Main.permError(plr);
        	return;
        }
		tryPKRockin(plr, 8, 12, 3);
	}
	public static final void tryPKRockinB(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.rockin")) {
        	Main.permError(plr);
        	return;
        }
		tryPKRockin(plr, 6, 8, 2);
	}
	public static final void tryPKRockinA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.rockin")) {
        	Main.permError(plr);
        	return;
        }
		tryPKRockin(plr, 3, 8, 1);
	}
	/**
	 * Beam omega, beta and alpha use tryPKBeam1, which hits every entity in the box from level 2
	 * upward. Only gamma uses tryPKBeam2.
	 */
	public static final void tryPKBeamO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.beam")) {
        	Main.permError(plr);
        	return;
        }
		tryPKBeam1(plr, 7, 14, 4);
	}
	/**
	 * Gamma alone takes the single-target, chance-based beam in tryPKBeam2.
	 */
	public static final void tryPKBeamY(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.beam")) {
        	Main.permError(plr);
        	return;
        }
		tryPKBeam2(plr, 5, 12, 3);
	}
	public static final void tryPKBeamB(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.beam")) {
        	Main.permError(plr);
        	return;
        }
		tryPKBeam1(plr, 5, 8, 2);
	}
	/**
	 * Alpha passes level 1, which makes tryPKBeam1 stop after its first target.
	 */
	public static final void tryPKBeamA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.beam")) {
        	Main.permError(plr);
        	return;
        }
		tryPKBeam1(plr, 3, 8, 1);
	}
	/**
	 * PK Freeze levels: omega 7, 14, 4; gamma 5, 12, 3; beta 5, 8, 2; alpha 3, 8, 1. The level
	 * raises the slowness chance and, from 3 up, enables the heavy hit.
	 */
	public static final void tryPKFreezeO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.freeze")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFreeze(plr, 7, 14, 4);
	}
	public static final void tryPKFreezeY(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.freeze")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFreeze(plr, 5, 12, 3);
	}
	public static final void tryPKFreezeB(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.freeze")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFreeze(plr, 5, 8, 2);
	}
	public static final void tryPKFreezeA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.freeze")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFreeze(plr, 3, 8, 1);
	}
	/**
	 * PK Flash uses the same numbers as freeze. Each level adds a further effect in tryPKFlash:
	 * blindness, then nausea, then slowness, then a rare hit.
	 */
	public static final void tryPKFlashO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.flash")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFlash(plr, 7, 14, 4);
	}
	public static final void tryPKFlashY(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.flash")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFlash(plr, 5, 12, 3);
	}
	public static final void tryPKFlashB(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.flash")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFlash(plr, 5, 8, 2);
	}
	public static final void tryPKFlashA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.flash")) {
        	Main.permError(plr);
        	return;
        }
		tryPKFlash(plr, 3, 8, 1);
	}
	/**
	 * Healing levels chain downward, each calling the one below after its own cure. Omega removes
	 * wither, gamma puts out fire, beta removes poison and alpha shows the effect and removes
	 * hunger, so omega does all four.
	 */
	public static final void tryHealingO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.healing")) {
        	Main.permError(plr);
        	return;
        }
		plr.removePotionEffect(PotionEffectType.WITHER);
		tryHealingY(plr);
	}
	/**
	 * Clearing fire ticks here gives gamma and omega the fire cure that beta and alpha lack.
	 */
	public static final void tryHealingY(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.healing")) {
        	Main.permError(plr);
        	return;
        }
		plr.setFireTicks(0);
		tryHealingB(plr);
	}
	/**
	 * Beta adds the poison cure before the alpha effect.
	 */
	public static final void tryHealingB(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.healing")) {
        	Main.permError(plr);
        	return;
        }
		plr.removePotionEffect(PotionEffectType.POISON);
		tryHealingA(plr);
	}
	
	/**
	 * Base healing: the permission is checked again on every link of the chain, so one omega cast
	 * checks the node four times.
	 */
	public static final void tryHealingA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.healing")) {
        	Main.permError(plr);
        	return;
        }
		// Both fireworks get the same one-shot effect and are detonated by a task two ticks later.
		// This pattern repeats in most routines below.
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BALL;
        Color c1 = Color.WHITE;
        Color c2 = Color.LIME;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		// Player.playSound is heard only by the caster, while the routines below mostly use
		// World.playSound, which nearby players hear too.
		plr.playSound(plr.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
		plr.removePotionEffect(PotionEffectType.HUNGER);
	}
	
	/**
	 * Walks the blocks along the player's view, from the eye outward, for up to range blocks.
	 */
	public static final Block getTarget(Player player, Integer range) {
	    BlockIterator iter = new BlockIterator(player, range);
	    // The first block, at the eye, is taken without a type check; the loop tests only the
	    // blocks after it.
	    Block lastBlock = iter.next();
	    while (iter.hasNext()) {
	        lastBlock = iter.next();
	        if (lastBlock.getType() != Material.AIR) {
	            // This block is the one that we hit, stop here
	            break;
	        }
	        // Otherwise: continue to loop from BlockIterator's nextBlock()
	    }
	    // Returns the first non-air block, or the last block reached when all are air within
	    // range. Callers still fall back to the player's location on null.
	    return lastBlock;
	}
	
	/**
	 * Bursts two fireworks of the given colours at l. Used for the marker at each target point and
	 * at each entity hit.
	 */
	public static final void fireEffect(Location l, Color c1, Color c2) {
		Firework fw = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        Firework fw2 = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        Type type = Type.BURST;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        // The task runs two ticks after spawning, so the fireworks burst near l instead of
        // completing their flight.
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
	}
	/**
	 * Runs ten rounds of two large white flickering fireworks, 20 in total. Each round has its own
	 * detonate task two ticks later, so they all burst together on that tick.
	 */
	@SuppressWarnings("deprecation")
	public static final void flashEffect(Location l) {
		for (int i = 0; i < 10; i++) {
			Firework fw = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
	        Firework fw2 = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
	        Type type = Type.BALL_LARGE;
	        FireworkEffect effect = FireworkEffect.builder().flicker(true).withColor(Color.WHITE).withColor(Color.WHITE).withColor(Color.WHITE).withFade(Color.WHITE).
	        		withFade(Color.WHITE).withFade(Color.WHITE).with(type).trail(true).build();
	        FireworkMeta fwm = fw.getFireworkMeta();
	        FireworkMeta fwm2 = fw2.getFireworkMeta();
	        fwm.addEffect(effect);
	        fwm.setPower(3);
	        fwm2.addEffect(effect);
	        fwm2.setPower(3);
	        fw.setFireworkMeta(fwm);
	        fw2.setFireworkMeta(fwm2);
	        new BukkitRunnable() {
				@Override
				public void run() {
					fw.detonate();
					fw2.detonate();
				}
	        }.runTaskLater(Main.instance, 2L);
		}
	}
	/**
	 * Large flickering firework pair in red, yellow and blue, used at the Rockin target and at
	 * each entity hit.
	 */
	@SuppressWarnings("deprecation")
	public static final void rockinEffect(Location l) {
		Firework fw;
        Firework fw2;
		fw = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        fw2 = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        Type type = Type.BALL_LARGE;
        FireworkEffect effect = FireworkEffect.builder().flicker(true).withColor(Color.RED).withColor(Color.YELLOW).withColor(Color.BLUE).withFade(Color.YELLOW).
        		withFade(Color.BLUE).withFade(Color.RED).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
	}
	/**
	 * Large flickering firework pair in fuchsia, white and aqua, used at the Love target and at
	 * each entity hit.
	 */
	@SuppressWarnings("deprecation")
	public static final void loveEffect(Location l) {
		Firework fw;
        Firework fw2;
		fw = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        fw2 = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        Type type = Type.BALL_LARGE;
        FireworkEffect effect = FireworkEffect.builder().flicker(true).withColor(Color.FUCHSIA).withColor(Color.WHITE).withColor(Color.AQUA).withFade(Color.WHITE).
        		withFade(Color.AQUA).withFade(Color.FUCHSIA).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
	}
	/**
	 * Flickering burst pair used at PK Thunder strikes and at the Starstorm target.
	 */
	@SuppressWarnings("deprecation")
	public static final void thunderEffect(Location l) {
		Firework fw;
        Firework fw2;
		fw = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        fw2 = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        Type type = Type.BURST;
        FireworkEffect effect = FireworkEffect.builder().flicker(true).withColor(Color.WHITE).withColor(Color.YELLOW).withColor(Color.fromRGB(0xFFFF)).withFade(Color.WHITE).
        		withFade(Color.fromRGB(0xFFFF)).withFade(Color.YELLOW).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
	}
	/**
	 * Star-shaped firework pair raised two blocks above the given point.
	 */
	@SuppressWarnings("deprecation")
	public static final void starEffect(Location l) {
		// Location.add changes the object it is called on, so the caller's Location is moved too.
		// Callers must pass a copy, such as a fresh getLocation() result.
		l = l.add(0, 2, 0);
		Firework fw;
        Firework fw2;
		fw = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        fw2 = (Firework)l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        Type type = Type.STAR;
        FireworkEffect effect = FireworkEffect.builder().flicker(true).withColor(Color.WHITE).withColor(Color.YELLOW).withColor(Color.fromRGB(0xFFFF)).withFade(Color.WHITE).
        		withFade(Color.fromRGB(0xFFFF)).withFade(Color.YELLOW).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
	}
	/**
	 * PK Ground has one level. It shakes every grounded living entity within a 5-block box around
	 * the target, taking a fifth of each one's current health.
	 */
	@SuppressWarnings("deprecation")
	public static final void tryPKGround(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.ground")) {
        	Main.permError(plr);
        	return;
        }
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.ORANGE;
        Color c2 = Color.MAROON;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		// The target block comes from a 20-block sight line; with no block, the cast centres on
		// the caster.
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		fireEffect(l, Color.ORANGE, Color.MAROON);
        // An arrow is spawned only because getNearbyEntities needs an entity to search from. It is
        // removed at the end of the method.
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
		plr.getWorld().playSound(plr.getLocation(), Sound.ENDERDRAGON_DEATH, 5.0f, 0.5f);
        // Every entity in the box gets an explosion sound before any filter, including items and
        // the caster.
        for (Entity ent : e.getNearbyEntities(5, 5, 5)) {
        	plr.getWorld().playSound(ent.getLocation(), Sound.EXPLODE, 5.0f, 0.5f);
        	// The caster is matched by name ignoring case. Players with an entry in
        	// Main.psishieldticks are passed over untouched.
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName()) ||
        			Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	// Only living entities on the ground are hit, so anything in the air or falling
        	// escapes.
        	if (ent instanceof LivingEntity && ent.isOnGround()) {
        		if (getPVPDisabled(plr, ent)) continue;
        		// Damage is the current health divided by 5, rounded up; 20 health takes 4 and 3
        		// health takes 1. It is dealt without a damager and is not scaled by the
        		// multiplier.
        		fireEffect(ent.getLocation(), Color.ORANGE, Color.MAROON);
        		((LivingEntity) ent).damage(Math.ceil((((LivingEntity) ent).getHealth()) / (5)));
        		// Sets an upward velocity of 0.5, replacing any existing motion.
        		ent.setVelocity(new Vector(0, 0.5, 0));
        		if (ent instanceof Player) {
        			Main.say((Player)ent, "You got hit by a PK Ground from §o" + plr.getName() + "§r!");
        		}
        	}
        }
        // Removes the helper arrow once every entity has been handled.
        e.remove();
	}
	/**
	 * Hits every living entity in a box of the given half-width around the target with burning and
	 * damage. Both weaken with distance from the target point.
	 */
	public static final void tryPKFire(Player plr, int power, int radius) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.RED;
        Color c2 = Color.MAROON;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		fireEffect(l, Color.RED, Color.MAROON);
		Random r = new Random();
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        
        // Schedules the crackle sounds at the caster 8, 16 and 24 ticks after the cast.
        for (int sou = 1; sou < 4; sou++) {
        	new BukkitRunnable() {

				@Override
				public void run() {
					plr.getWorld().playSound(plr.getLocation(), Sound.FIRE, 2.0f, 1.5f);
			        plr.getWorld().playSound(plr.getLocation(), Sound.ZOMBIE_UNFECT, 2.0f, 1.5f);
			        plr.getWorld().playSound(plr.getLocation(), Sound.ZOMBIE_UNFECT, 2.0f, 1.7f);
				}
        	}.runTaskLater(Main.instance, sou * 8);
        }
        
        // The loop over entities plays a fire sound at each one, living or not, before the
        // filters.
        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {
        	plr.getWorld().playSound(ent.getLocation(), Sound.FIRE, 2.0f, 1.6f);
        	plr.getWorld().playSound(ent.getLocation(), Sound.ZOMBIE_UNFECT, 2.0f, 1.6f);
        	plr.getWorld().playSound(ent.getLocation(), Sound.ZOMBIE_UNFECT, 2.0f, 1.7f);

        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName()) || Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		// The falloff factor is 1 / (dist / 2.5 + 1): 1 at the target, 0.5 at 2.5 blocks
        		// and 0.25 at 7.5 blocks.
        		double dist = l.distance(ent.getLocation());
        		double factor = 1.0 / (dist/2.5 + 1.0);
        		// Burn ticks are factor × (70 + 53 × power) × multiplier, so power 7 at the target
        		// gives 441 ticks. Damage is (6 + roll 0 to 3 × power / 1.3) × factor ×
        		// multiplier; power 7 with roll 3 at 2.5 blocks gives about 11.1, credited to the
        		// caster.
        		fireEffect(ent.getLocation(), Color.RED, Color.MAROON);
                ((LivingEntity) ent).setFireTicks((int)(factor * (70 + 53 * power) * Main.multipliers.get(lastID)));
        		((LivingEntity) ent).damage(((6 + (r.nextInt(4) * (power / 1.3))) * factor) * Main.multipliers.get(lastID), plr);
        		if (ent instanceof Player) {
        			Main.say((Player)ent, "You got hit by a PK Fire from §o" + plr.getName() + "§r!");
        		}
        	}
        }
        // Dropping the reference has no effect beyond the method's end; removing the arrow is the
        // required cleanup.
        r = null;
        e.remove();
	}
	
	/**
	 * Blinds and, at higher levels, confuses, slows and rarely injures living entities around the
	 * target. Each effect is rolled separately per entity.
	 */
	@SuppressWarnings("deprecation")
	public static final void tryPKFlash(Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.WHITE;
        Color c2 = Color.WHITE;
        FireworkEffect effect = FireworkEffect.builder().flicker(true).withColor(c1).withColor(c1).withColor(c1).withFade(c2).
        		withFade(c2).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		fireEffect(l, Color.WHITE, Color.WHITE);
		Random r = new Random();
		plr.playSound(plr.getLocation(), Sound.ANVIL_USE, 5.0f, 1.7f);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {
        	plr.getWorld().playSound(ent.getLocation(), Sound.ANVIL_USE, 5.0f, 1.7f);

        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		double dist = l.distance(ent.getLocation());
        		double factor = 1.0 / (dist/2.5 + 1.0);
        		flashEffect(ent.getLocation());
        		// Blindness chance is 0.5 + 0.15 × (level − 1): 0.5 at alpha, 0.95 at omega. It
        		// lasts 1000 × factor × multiplier ticks. The amplifier is random below floor(2 ×
        		// (0.5 + factor)), giving 0 to 2 at the target and always 0 far away. Since factor
        		// is above 0, that bound is at least 1, which nextInt requires.
        		if (r.nextDouble() < 0.5 + 0.15 * (level - 1)) {
        			((LivingEntity)ent).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,
        				(int)(1000.0 * factor * Main.multipliers.get(lastID)), r.nextInt((int) Math.floor(2 * (0.5 + factor))), true));
        		}
        		// Nausea from beta up, with chance 0.45 at beta and 0.75 at omega. It uses the
        		// same duration and amplifier rule as blindness.
        		if (level > 1) {
        			if (r.nextDouble() < 0.3 + 0.15 * (level - 1)) {
            			((LivingEntity)ent).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,
            				(int)(1000.0 * factor * Main.multipliers.get(lastID)), r.nextInt((int) Math.floor(2 * (0.5 + factor))), true));
            		}
        		}
        		// Slowness from gamma up, with chance 0.5 at gamma and 0.65 at omega. It lasts
        		// four times as long as the blindness.
        		if (level > 2) {
        			if (r.nextDouble() < 0.2 + 0.15 * (level - 1)) {
            			((LivingEntity)ent).addPotionEffect(new PotionEffect(PotionEffectType.SLOW,
            				(int)(4000.0 * factor * Main.multipliers.get(lastID)), r.nextInt((int) Math.floor(2 * (0.5 + factor))), true));
            		}
        		}
        		// Omega only: a 2% chance of (10 + roll 0 to 3 × power / 1.3) × factor damage.
        		// This hit is not scaled by the multiplier.
        		if (level > 3) {
        			if (r.nextDouble() < 0.02)
        				((LivingEntity) ent).damage((10 + (r.nextInt(4) * (power / 1.3))) * factor, plr);
        		}
        		// The message goes to each player reached, whether or not any roll succeeded.
        		if (ent instanceof Player) {
        			Main.say((Player)ent, "You got hit by a PK Flash from §o" + plr.getName() + "§r!");
        		}
        	}
        }
        r = null;
        e.remove();
	}
	
	/**
	 * Marks a point with a firework and sounds and hands it to MagnetTask after 20 × level ticks,
	 * then starts the caster's magnet wait.
	 */
	public static final void tryMagnet(Player plr, int power, int radius, int level) {
		// This check uses the player's own hasPermission, not Main.hasPermission. Holders of
		// pkspigot.magnetcooldown ignore the wait flag.
		if (plr.hasMetadata("PKSpigot.magnettimeout") && !plr.hasPermission("pkspigot.magnetcooldown")) {
			Main.say(plr, "§c" + Main.lng.getText(Language._ERROR_MAGNETTIMEOUT));
			return;
		}
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.STAR;
        Color c1 = Color.GRAY;
        Color c2 = Color.TEAL;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		final Location l;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		// Four portal sounds follow the caster at 0, 10, 20 and 30 ticks, alternating pitch 1.8
		// and 1.9.
		plr.getWorld().playSound(plr.getLocation(), Sound.PORTAL_TRAVEL, 2.0f, 1.8f);
		new BukkitRunnable() {

			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.PORTAL_TRAVEL, 2.0f, 1.9f);
				
			}
			
		}.runTaskLater(Main.instance, 10L);
		
		new BukkitRunnable() {

			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.PORTAL_TRAVEL, 2.0f, 1.8f);
				
			}
			
		}.runTaskLater(Main.instance, 20L);
		
		new BukkitRunnable() {

			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.PORTAL_TRAVEL, 2.0f, 1.9f);
			}
			
		}.runTaskLater(Main.instance, 30L);
		
		fireEffect(l, Color.TEAL, Color.AQUA);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
		// The arrow is passed to the task and is not removed in this method, unlike in the other
		// routines.
		new MagnetTask(e, radius, plr).runTaskLater(Main.instance, 20L * level);
		// A wait is set only when Main.mcdinsec is positive. The metadata holds that many seconds
		// in milliseconds, and a task removes it after 20 ticks per second; for example, 30
		// seconds stores 30000 and clears after 600 ticks.
		if (Main.mcdinsec > 0) {
			plr.setMetadata("PKSpigot.magnettimeout", new FixedMetadataValue(Main.instance, Main.mcdinsec * 1000L));
			new BukkitRunnable() {
				@Override
				public void run() {
					plr.removeMetadata("PKSpigot.magnettimeout", Main.instance);
				}
			}.runTaskLater(Main.instance, 20L * Main.mcdinsec);
		}
	}
	/**
	 * Single-level attack: queues a DarknessTask for about 70% of the living entities within 6
	 * blocks of the target. Each task starts 40 ticks after the cast.
	 */
	public static final void tryDarkness(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.darkness")) {
        	Main.permError(plr);
        	return;
        }
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.BLACK;
        Color c2 = Color.BLACK;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		plr.getWorld().playSound(plr.getLocation(), Sound.FUSE, 2.0f, 0.7f);
		plr.getWorld().playSound(plr.getLocation(), Sound.FIZZ, 2.0f, 0.7f);
		fireEffect(l, Color.BLACK, Color.BLACK);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(6, 6, 6)) {
        	// Each entity is passed over when Math.random() exceeds 0.7, a 30% chance, before any
        	// sound or filter.
        	if (Math.random() > 0.7) {
        		continue;
        	}
        	plr.getWorld().playSound(ent.getLocation(), Sound.FUSE, 2.0f, 0.7f);
        	
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		double dist = l.distance(ent.getLocation());
        		// The integer strength is 15 / (dist / 2.5 + 1), truncated: 15 at the target, 5 at
        		// 5 blocks and 3 at 10 blocks. It is not scaled by the multiplier.
        		int factor = (int)(15 / (dist/2.5 + 1.0));
            	new DarknessTask(ent, factor, plr).runTaskLater(Main.instance, 40L);
        	}
        }
        e.remove();
	}
	/**
	 * Single-level attack: queues a ShieldOffTask for about 70% of the living entities within 6
	 * blocks of the target, 40 ticks later.
	 */
	public static final void tryShieldOff(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.shieldoff")) {
        	Main.permError(plr);
        	return;
        }
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.YELLOW;
        Color c2 = Color.WHITE;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		plr.getWorld().playSound(plr.getLocation(), Sound.FUSE, 2.0f, 0.7f);
		plr.getWorld().playSound(plr.getLocation(), Sound.FIZZ, 2.0f, 0.7f);
		fireEffect(l, Color.WHITE, Color.YELLOW);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(6, 6, 6)) {
        	if (Math.random() > 0.7) {
        		continue;
        	}
        	plr.getWorld().playSound(ent.getLocation(), Sound.FUSE, 2.0f, 0.7f);
        	
        	// Only the caster is skipped here; a player in Main.psishieldticks is still reached.
        	if (ent instanceof Player && ((Player)ent).getName().equalsIgnoreCase(plr.getName()))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
            	new ShieldOffTask(ent, plr).runTaskLater(Main.instance, 40L);
        	}
        }
        e.remove();
	}
	
	/**
	 * Single-level attack: queues a PSIBlockTask for about 70% of the living entities within 6
	 * blocks of the target, 40 ticks later.
	 */
	public static final void tryPSIBlock(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.psiblock")) {
        	Main.permError(plr);
        	return;
        }
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.BLUE;
        Color c2 = Color.RED;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		plr.getWorld().playSound(plr.getLocation(), Sound.FUSE, 2.0f, 0.7f);
		plr.getWorld().playSound(plr.getLocation(), Sound.FIZZ, 2.0f, 0.7f);
		fireEffect(l, Color.TEAL, Color.AQUA);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(6, 6, 6)) {
        	if (Math.random() > 0.7) {
        		continue;
        	}
        	plr.getWorld().playSound(ent.getLocation(), Sound.FUSE, 2.0f, 0.7f);
        	
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		double dist = l.distance(ent.getLocation());
        		// Same falloff as darkness, but multiplied by the multiplier before truncation; at
        		// the target with multiplier 1.5 it gives 22.
        		int factor = (int)(15 / (dist/2.5 + 1.0) * Main.multipliers.get(lastID));
            	new PSIBlockTask(ent, factor, plr).runTaskLater(Main.instance, 40L);
        	}
        }
        e.remove();
	}
	/**
	 * Queues a ParalysisTask with the distance factor for about 60% of the entities in the box, 40
	 * ticks after the cast. Level-up sounds at the caster mark 0, 10, 20 and 30 ticks.
	 */
	public static final void tryParalysis(Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.CREEPER;
        Color c1 = Color.FUCHSIA;
        Color c2 = Color.TEAL;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		plr.getWorld().playSound(plr.getLocation(), Sound.LEVEL_UP, 2.0f, 0.7f);
		
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.LEVEL_UP, 2.0f, 0.6f);
			}
		}.runTaskLater(Main.instance, 10L);
		
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.LEVEL_UP, 2.0f, 0.8f);
			}
		}.runTaskLater(Main.instance, 20L);
		
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.LEVEL_UP, 2.0f, 0.7f);
			}
		}.runTaskLater(Main.instance, 30L);
		fireEffect(l, Color.TEAL, Color.AQUA);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {
        	// The 40% skip is rolled for every entity, before any sound or filter.
        	if (Math.random() > 0.6)
        		continue;
        	plr.getWorld().playSound(ent.getLocation(), Sound.FIRE, 2.0f, 0.7f);
        	
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		double dist = l.distance(ent.getLocation());
        		double factor = 1.0 / (dist/2.5 + 1.0);
            	// The factor is passed as a double between 0 and 1 and is not multiplied; the task
            	// decides what to do with it.
            	new ParalysisTask(ent, factor, plr).runTaskLater(Main.instance, 40L);
        	}
        }
        e.remove();
	}
	/**
	 * For each living entity in the box, plays a rising three-note sound and, on a 90% roll,
	 * applies nausea, blindness and weakness that scale with distance and the multiplier.
	 */
	public static final void tryHypnosis(Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.CREEPER;
        Color c1 = Color.FUCHSIA;
        Color c2 = Color.TEAL;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		fireEffect(l, Color.TEAL, Color.AQUA);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {	
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		double dist = l.distance(ent.getLocation());
        		double factor = 1.0 / (dist/2.5 + 1.0);
        		// A fresh Random is made for each entity that passes the filters.
        		Random r = new Random();
            	ent.getWorld().playSound(ent.getLocation(), Sound.LEVEL_UP, 2.0f, 0.65f);
            	// The second and third notes play at the entity 5 and 10 ticks later, at pitches
            	// 0.75 and 0.85.
            	new BukkitRunnable() {

					@Override
					public void run() {
						ent.getWorld().playSound(ent.getLocation(), Sound.LEVEL_UP, 2.0f, 0.75f);
					}
            		
            	}.runTaskLater(Main.instance, 5L);
            	new BukkitRunnable() {

					@Override
					public void run() {
						ent.getWorld().playSound(ent.getLocation(), Sound.LEVEL_UP, 2.0f, 0.85f);
					}
            		
            	}.runTaskLater(Main.instance, 10L);
            	fireEffect(ent.getLocation(), Color.BLUE, Color.YELLOW);
        		// Each effect lasts 300 × factor × multiplier ticks, 300 at the target with
        		// multiplier 1. At the target, the nausea amplifier is 30 to 32, blindness gets
        		// the negated value and weakness 3 to 5.
        		if (r.nextDouble() < 0.9) {
        			((LivingEntity)ent).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,
            				(int)(300.0 * factor * Main.multipliers.get(lastID)), r.nextInt((int) Math.floor(2 * (0.5 + factor))) + 30, true));
        			((LivingEntity)ent).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,
        				(int)(300.0 * factor * Main.multipliers.get(lastID)), -1 * (r.nextInt((int) Math.floor(2 * (0.5 + factor))) + 30), true));
        			((LivingEntity)ent).addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,
        				(int)(300.0 * factor * Main.multipliers.get(lastID)), r.nextInt((int) Math.floor(2 * (0.5 + factor))) + 3, true));
        			if (ent instanceof Player) {
	        			Main.say((Player)ent, "You fell asleep because of Hypnosis from §o" + plr.getName() + "§r!");
	        		}
        		}
        		r = null;
        	}
        }
        e.remove();
	}
	/**
	 * For each living entity in the box, plays two piano notes and, on a 90% roll, applies a
	 * resistance effect with a negative amplifier.
	 */
	public static final void tryDefenseDn(Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BALL;
        Color c1 = Color.GRAY;
        Color c2 = Color.RED;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		fireEffect(l, Color.GRAY, Color.RED);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {	
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		double dist = l.distance(ent.getLocation());
        		double factor = 1.0 / (dist/2.5 + 1.0);
        		Random r = new Random();
        		ent.getWorld().playSound(ent.getLocation(), Sound.NOTE_PIANO, 2.0f, 1.0f);
        		new BukkitRunnable() {

					@Override
					public void run() {
						ent.getWorld().playSound(ent.getLocation(), Sound.NOTE_PIANO, 2.0f, 1.0f);
					}
        		}.runTaskLater(Main.instance, 3L);
            	fireEffect(ent.getLocation(), Color.RED, Color.SILVER);
        		// The duration is 300 × factor ticks, not multiplied. The amplifier is −(roll
        		// below floor(3 × (2 + factor)) + 2): at the target the bound is 9, so −2 to −10;
        		// at 7.5 blocks the bound is 6, so −2 to −7.
        		if (r.nextDouble() < 0.9) {
        			((LivingEntity)ent).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
        				(int)(300.0 * factor), (short)(-(r.nextInt((int) Math.floor(3 * (2 + factor))) + 2)), true));
        			if (ent instanceof Player) {
	        			Main.say((Player)ent, "You were affected by DefenseDown from §o" + plr.getName() + "§r!");
	        		}
        		}
        		r = null;
        	}
        }
        e.remove();
	}
	/**
	 * Plays fizz sounds at the caster at 0, 10, 20 and 30 ticks. Queues a BrainshockTask with the
	 * distance factor for each eligible living entity, 40 ticks later.
	 */
	public static final void tryBrainshock(Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.CREEPER;
        Color c1 = Color.TEAL;
        Color c2 = Color.FUCHSIA;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		plr.getWorld().playSound(plr.getLocation(), Sound.FIZZ, 2.0f, 0.7f);
		
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.FIZZ, 2.0f, 0.6f);
			}
		}.runTaskLater(Main.instance, 10L);
		
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.FIZZ, 2.0f, 0.8f);
			}
		}.runTaskLater(Main.instance, 20L);
		
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.FIZZ, 2.0f, 0.7f);
			}
		}.runTaskLater(Main.instance, 30L);
		fireEffect(l, Color.TEAL, Color.FUCHSIA);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {
        	plr.getWorld().playSound(ent.getLocation(), Sound.FIRE, 2.0f, 0.7f);
        	
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		double dist = l.distance(ent.getLocation());
        		double factor = 1.0 / (dist/2.5 + 1.0);
            	// Every eligible entity is queued, with no random skip as in paralysis.
            	new BrainshockTask(ent, factor, plr).runTaskLater(Main.instance, 40L);
        	}
        }
        e.remove();
	}
	/**
	 * Hits only the first eligible living entity found in the box with damage and fire removal. It
	 * may add slowness and, from gamma up, a heavy hit.
	 */
	public static final void tryPKFreeze(Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.TEAL;
        Color c2 = Color.BLUE;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		fireEffect(l, Color.TEAL, Color.BLUE);
		Random r = new Random();
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {
        	plr.getWorld().playSound(ent.getLocation(), Sound.FIRE, 2.0f, 0.7f);
        	plr.getWorld().playSound(ent.getLocation(), Sound.LEVEL_UP, 2.0f, 0.8f);
        	plr.getWorld().playSound(ent.getLocation(), Sound.FIZZ, 2.0f, 0.75f);
        	
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		double dist = l.distance(ent.getLocation());
        		double factor = 1.0 / (dist/2.5 + 1.0);
        		// Damage is (5 + roll 0 to 3 × power / 1.3) × factor, without the multiplier. Fire
        		// is cleared after the hit.
        		fireEffect(ent.getLocation(), Color.TEAL, Color.BLUE);
        		((LivingEntity) ent).damage((5 + (r.nextInt(4) * (power / 1.3))) * factor, plr);
                ((LivingEntity) ent).setFireTicks(0);
        		// The slowness chance is 0.5 at alpha up to 0.95 at omega. It lasts 12000 × factor
        		// ticks.
        		if (r.nextDouble() < 0.5 + 0.15 * (level - 1)) {
        			((LivingEntity)ent).addPotionEffect(new PotionEffect(PotionEffectType.SLOW,
        				(int)(12000.0 * factor), r.nextInt((int) Math.floor(2 * (0.5 + factor))), true));
        		}
        		// The heavy-hit chance is factor × (0.2 + 0.1 × power): 0.9 for omega at the
        		// target and 0.35 for alpha at 2.5 blocks.
        		if (r.nextDouble() < factor * (0.2 + 0.1 * power)) {
        			// Only gamma and omega, and only targets with under 30 max health. The hit is
        			// current health minus 1 to 9 times the multiplier, at least 1; for example,
        			// 20 health with roll 4 takes 16.
        			if (level > 2 && ((LivingEntity) ent).getMaxHealth() < 30) {
        				((LivingEntity) ent).damage(Math.max(1.0, ((LivingEntity) ent).getHealth() - ((1 + r.nextInt(9))) * Main.multipliers.get(lastID)), plr);
        			}
        		}
        		if (ent instanceof Player) {
        			Main.say((Player)ent, "You got hit by a PK Freeze from §o" + plr.getName() + "§r!");
        		}
        		// The loop ends after the first eligible living entity; entities earlier in the
        		// loop still hear the sounds.
        		break;
        	}
        }
        r = null;
        e.remove();
	}
	/**
	 * Beam gamma: finds the first eligible living entity with at most 30 max health. It has a 40%
	 * chance to deal a fixed large hit to that entity, then stops.
	 */
	public static final void tryPKBeam2(Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.YELLOW;
        Color c2 = Color.YELLOW;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		fireEffect(l, Color.YELLOW, Color.YELLOW);
		Random r = new Random();
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {
        	plr.getWorld().playSound(ent.getLocation(), Sound.ENDERDRAGON_HIT, 2.0f, 0.5f);
        	
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	// The PvP check runs only for players, which matches getPVPDisabled returning false
        	// for other entities anyway.
        	if (ent instanceof LivingEntity && ((LivingEntity) ent).getMaxHealth() <= 30) {
        		if (ent instanceof Player && PSIAttack.getPVPDisabled(plr, ent)) continue;
        		fireEffect(ent.getLocation(), Color.YELLOW, Color.YELLOW);
        		double rand = r.nextDouble();
        		rand += r.nextDouble();
        		rand += r.nextDouble();
        		// On the 40% roll, players take 17 + roll 0 to 3 − 2, that is 15 to 18. Other
        		// entities take 2000. Neither hit names the caster as damager.
        		if (r.nextDouble() < 0.4) {
        			if (ent instanceof Player) {
        				((Player)ent).damage((17) + r.nextInt(4) - 2.0);
        			} else {
        				((LivingEntity) ent).damage(2000);
        			}
        				
        		}
        		if (ent instanceof Player) {
        			Main.say((Player)ent, "You got hit by a PK Beam from §o" + plr.getName() + "§r!");
        		}
        		// Stops after the first qualifying entity, whether or not the roll hit.
        		break;
        	}
        }
        r = null;
        e.remove();
	}
	/**
	 * Beam for omega, beta and alpha: damages living entities in the box by distance, with a
	 * chance of a heavy extra hit. Alpha stops after the first target.
	 */
	public static final void tryPKBeam1(Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.YELLOW;
        Color c2 = Color.YELLOW;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		fireEffect(l, Color.YELLOW, Color.YELLOW);
		Random r = new Random();
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {
        	plr.getWorld().playSound(ent.getLocation(), Sound.AMBIENCE_THUNDER, 2.0f, 2.0f);
        	
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (ent instanceof Player && PSIAttack.getPVPDisabled(plr, ent)) continue;
        		double dist = l.distance(ent.getLocation());
        		double factor = 1.0 / (dist/2.5 + 1.0);
        		// Damage is (5 + roll 0 to 2 × power / 1.3) × factor, not multiplied. Omega at the
        		// target with roll 2 deals about 15.8.
        		fireEffect(ent.getLocation(), Color.YELLOW, Color.YELLOW);
        		((LivingEntity) ent).damage((5 + (r.nextInt(3) * (power / 1.3))) * factor, plr);
        		// The extra chance is factor × (0.2 + 0.1 × power). The hit is current health
        		// minus 1 to 7 times the multiplier, never below 1.
        		if (r.nextDouble() < factor * (0.2 + 0.1 * power)) {
        			((LivingEntity) ent).damage(Math.max(1.0 , ((LivingEntity) ent).getHealth() - ((1 + r.nextInt(7))) * Main.multipliers.get(lastID)), plr);
        		}
        		if (ent instanceof Player) {
        			Main.say((Player)ent, "You got hit by a PK Beam from §o" + plr.getName() + "§r!");
        		}
        		// Only level 1, alpha, breaks here; beta and omega go on through every entity.
        		if (level < 2)
        			break;
        	}
        }
        r = null;
        e.remove();
	}
	
	/**
	 * Marks the target, plays charge sounds and, just after a blast sound, damages every eligible
	 * living entity near the fixed target point.
	 */
	public static final void tryPKRockin(final Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(Color.RED).withColor(Color.YELLOW).
        		withColor(Color.BLUE).withFade(Color.YELLOW).withFade(Color.BLUE).withFade(Color.RED).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
        Block blk = getTarget(plr, 20);
  		Location loc = null;
  		if (blk == null) {
  			loc = plr.getLocation();
  		} else {
  			loc = blk.getLocation();
  		}
  		final Location l = loc;
		rockinEffect(l);
		// Charge sounds at 0, 20 and 40 ticks, then the blast sound at 60 ticks.
		for (int sou = 0; sou < 3; sou++) {
			new RockinChargeSoundTask(plr).runTaskLater(Main.instance, sou * 20);
		}
		
		new RockinBlastSoundTask(plr).runTaskLater(Main.instance, 20 * 3);
		// Copies lastID now, because another tryPK during the 62-tick wait would overwrite it and
		// change the multiplier.
		final int id = lastID;

		// Runs at 62 ticks, two ticks after the blast sound. The target point was fixed at cast
		// time, so moving the caster does not move the blast.
		new BukkitRunnable() {
	        @Override
	        public void run() {
        		Random r = new Random();
              // The helper arrow is spawned inside the delayed task, so the search reflects where
              // entities stand when it runs.
              Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
		        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {
		        	
		        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
		        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
		    			continue;
		        	if (ent instanceof LivingEntity) {
		        		if (getPVPDisabled(plr, ent)) continue;
		        		double dist = l.distance(ent.getLocation());
		                double factor = 1.0 / (dist/2.5 + 1.0);
		                rockinEffect(ent.getLocation());
		                plr.getWorld().playSound(ent.getLocation(), Sound.ARROW_HIT, 2.0f, 0.5f);
		                plr.getWorld().playSound(ent.getLocation(), Sound.ZOMBIE_UNFECT, 2.0f, 0.5f);
		                plr.getWorld().playSound(ent.getLocation(), Sound.EXPLODE, 2.0f, 0.7f);
		                plr.getWorld().playSound(ent.getLocation(), Sound.EXPLODE, 5.0f, 0.75f);
		                // The damage after these sounds is (6 + roll 0 to 4 × power / 1.1) ×
		                // √factor × 1.5 × multiplier. Omega with roll 4 at the target gives about
		                // 63.5; at 7.5 blocks, with √0.25 = 0.5, it gives about 31.8.
		                plr.getWorld().playSound(ent.getLocation(), Sound.EXPLODE, 10.0f, 0.8f);
		        		((LivingEntity) ent).damage((6 + (r.nextInt(5) * (power / 1.1))) * (Math.pow(factor, 0.5) * 1.5) * Main.multipliers.get(id), plr);
		        		if (ent instanceof Player) {
		        			Main.say((Player)ent, "You got hit by a PK Rockin' from §o" + plr.getName() + "§r!");
		        		}
		        	}
		        }
		        e.remove();
		        r = null;
	        }
		}.runTaskLater(Main.instance, 20 * 3 + 2);
		
	}
	/**
	 * Same timing as PK Rockin, with its own colours and sounds and a damage formula that uses a
	 * smaller roll and a higher base.
	 */
	public static final void tryPKLove(final Player plr, int power, int radius, int level) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(Color.FUCHSIA).withColor(Color.AQUA).
        		withColor(Color.WHITE).withFade(Color.AQUA).withFade(Color.WHITE).withFade(Color.FUCHSIA).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
        Block blk = getTarget(plr, 20);
  		Location loc = null;
  		if (blk == null) {
  			loc = plr.getLocation();
  		} else {
  			loc = blk.getLocation();
  		}
  		final Location l = loc;
		loveEffect(l);
		for (int sou = 0; sou < 3; sou++) {
			new LoveChargeSoundTask(plr).runTaskLater(Main.instance, sou * 20);
		}
		
		new LoveBlastSoundTask(plr).runTaskLater(Main.instance, 20 * 3);
		// Copied for the same reason as in Rockin: the task runs after other casts may have
		// changed lastID.
		final int id = lastID;

		new BukkitRunnable() {
	        @Override
	        public void run() {
        		Random r = new Random();
              Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
		        for (Entity ent : e.getNearbyEntities(radius, radius, radius)) {
		        	
		        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
		        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
		    			continue;
		        	if (ent instanceof LivingEntity) {
		        		if (getPVPDisabled(plr, ent)) continue;
		        		double dist = l.distance(ent.getLocation());
		                double factor = 1.0 / (dist/2.5 + 1.0);
		                loveEffect(ent.getLocation());
		                plr.getWorld().playSound(ent.getLocation(), Sound.ANVIL_LAND, 2.0f, 0.5f);
		                plr.getWorld().playSound(ent.getLocation(), Sound.ZOMBIE_REMEDY, 2.0f, 0.5f);
		                plr.getWorld().playSound(ent.getLocation(), Sound.EXPLODE, 2.0f, 0.7f);
		                plr.getWorld().playSound(ent.getLocation(), Sound.EXPLODE, 5.0f, 0.75f);
		                // The damage after these sounds is (7 + roll 0 to 2 × power / 1.1) ×
		                // √factor × 1.5 × multiplier; omega with roll 2 at the target gives about
		                // 37.8.
		                plr.getWorld().playSound(ent.getLocation(), Sound.EXPLODE, 10.0f, 0.8f);
		        		((LivingEntity) ent).damage((7 + (r.nextInt(3) * (power / 1.1))) * (Math.pow(factor, 0.5) * 1.5) * Main.multipliers.get(id), plr);
		        		if (ent instanceof Player) {
		        			Main.say((Player)ent, "You got hit by a PK Love from §o" + plr.getName() + "§r!");
		        		}
		        	}
		        }
		        e.remove();
		        r = null;
	        }
		}.runTaskLater(Main.instance, 20 * 3 + 2);
	}
	/**
	 * Spends a budget of amount strike attempts on entities within 7 + amount blocks of the
	 * target. Each attempt has a 50% chance to strike.
	 */
	public static final void tryPKThunder(Player plr, int amount) {
		Block blk = getTarget(plr, 20);
		Location l = null;
		if (blk == null) {
			l = plr.getLocation();
		} else {
			l = blk.getLocation();
		}
		fireEffect(l, Color.YELLOW, Color.WHITE);
		Random r = new Random();
		plr.getWorld().playSound(plr.getLocation(), Sound.AMBIENCE_THUNDER, 2.0f, 1.1f);
		plr.getWorld().playSound(plr.getLocation(), Sound.EXPLODE, 2.0f, 1.3f);
		plr.getWorld().playSound(plr.getLocation(), Sound.ZOMBIE_UNFECT, 2.0f, 0.8f);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        int i = 0;
        // Caps the outer loop at 100 passes, so a box with nothing countable still ends.
        int infloopbreaker = 0;
        boolean didnothit = true;
        // Each pass walks the box once and may spend several attempts. With one zombie and a
        // budget of 2, two passes give it one attempt each, so it is struck 0, 1 or 2 times.
        while (i < amount) {
        	for (Entity ent : e.getNearbyEntities(7 + amount, 7 + amount, 7 + amount)) {
            	
            	// The caster and shielded players are skipped without using an attempt.
            	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
            			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
        			continue;
            	if (r.nextInt(10) < 5) {
            		// On a strike roll, non-living or PvP-protected entities are skipped without
            		// using an attempt; on a miss roll, any entity uses one.
            		if (!(ent instanceof LivingEntity) || getPVPDisabled(plr, ent)) continue;
            		plr.getWorld().playSound(ent.getLocation(), Sound.AMBIENCE_THUNDER, 2.0f, 1.1f);
					plr.getWorld().playSound(ent.getLocation(), Sound.EXPLODE, 2.0f, 1.3f);
					plr.getWorld().playSound(ent.getLocation(), Sound.ZOMBIE_UNFECT, 2.0f, 0.8f);
					thunderEffect(ent.getLocation());
		            // strikeLightningEffect is only visual; the damage comes from the explicit
		            // call below.
		            plr.getWorld().strikeLightningEffect(ent.getLocation());
		            // The bound is floor(7 × (amount / 4)) + 3 + amount / 2, with integer
		            // division, times the multiplier. Amounts 5 and 4 give 12, and 3 and 2 give 4.
		            // Damage is a random number below the whole part of that bound, and the target
		            // also burns for 0 to 49 ticks.
		            Double d = (Math.floor(7 * (amount / 4)) + 3 + amount / 2) * Main.multipliers.get(lastID);
		            ((LivingEntity) ent).damage(r.nextInt(d.intValue()));
		            ((LivingEntity) ent).setFireTicks(r.nextInt(50));
		            didnothit = false;
		        	if (ent instanceof Player) {
		        		Main.say((Player)ent, "You got hit by a PK Thunder from §o" + plr.getName() + "§r!");
		        	}
            	} else {
            		plr.getWorld().playSound(plr.getLocation(), Sound.FIZZ, 2.0f, 0.9f); 
            	}
            	// Counting and the early break happen only after an attempt, so the inner loop
            	// stops as soon as the budget is spent.
            	i++;
            	if (i == amount)
            		break;
            }
        	infloopbreaker++;
        	if (infloopbreaker == 100) {
        		break;
        	}
        }
        // Tells the caster when no attempt struck anything.
        if (didnothit) {
        	Main.say(plr, Main.lng.getText(Language._PK_THUNDER_MISS));
        }
        r = null;
        e.remove();
	}
	/**
	 * Sounds a descending chime and schedules one star hit per eligible living entity near the
	 * target, one tick apart.
	 */
	public static final void tryPKStarstorm(Player plr, final int power, int radius, final int level) {
		Block blk = getTarget(plr, 20);
  		Location loc = null;
  		if (blk == null) {
  			loc = plr.getLocation();
  		} else {
  			loc = blk.getLocation();
  		}
  		Location l = loc;
		thunderEffect(l);
        Entity e = l.getWorld().spawnEntity(l, EntityType.ARROW);
        plr.getWorld().playSound(plr.getLocation(), Sound.ARROW_HIT, 3f, 1.1f);
        plr.getWorld().playSound(plr.getLocation(), Sound.LEVEL_UP, 3f, 1.2f);
        plr.getWorld().playSound(plr.getLocation(), Sound.BAT_HURT, 3f, 1.1f);
        // Five more sound sets at 2, 4, 6, 8 and 10 ticks, each 0.1 lower in pitch than the last.
        for (int sou = 1; sou < 6; sou++) {
        	final int sou2 = sou;
        	new BukkitRunnable() {
				@Override
				public void run() {
					plr.getWorld().playSound(plr.getLocation(), Sound.ARROW_HIT, 3f, 1.1f - sou2 * 0.1f);
					plr.getWorld().playSound(plr.getLocation(), Sound.LEVEL_UP, 3f, 1.2f - sou2 * 0.1f);
			        plr.getWorld().playSound(plr.getLocation(), Sound.BAT_HURT, 3f, 1.1f - sou2 * 0.1f);
				}
        		
        	}.runTaskLater(Main.instance, sou * 2);
        }
        // Delay counter: the first eligible entity is hit after 1 tick, the next after 2, and so
        // on.
        int i = 1;
        // Copied so each delayed hit uses this cast's multiplier even if lastID changes first.
        final int id = lastID;
        for (final Entity ent : e.getNearbyEntities(radius, radius, radius)) {
        	if (ent instanceof Player && (((Player)ent).getName().equalsIgnoreCase(plr.getName())
        			|| Main.psishieldticks.get(((Player) ent).getUniqueId().toString()) != null))
    			continue;
        	if (ent instanceof LivingEntity) {
        		if (getPVPDisabled(plr, ent)) continue;
        		// Distance is measured when the task runs, from the entity's position at that
        		// moment to the fixed target point.
        		new BukkitRunnable() {

					@Override
					public void run() {
						Random r = new Random();
		        		double dist = l.distance(ent.getLocation());
		        		double factor = 1.0 / (dist/2.5 + 1.0);
		        		starEffect(ent.getLocation());
		                // An explosion with power 0 gives sound and particles without breaking
		                // blocks.
		                ent.getWorld().createExplosion(ent.getLocation().add(0, 1, 0), 0f);
		        		((LivingEntity) ent).damage((4 + (r.nextInt(10) * (power / 1.3))) * factor * Main.multipliers.get(id), plr);
		        		// The extra hit needs level above 2, so only omega; the target must also
		        		// have under 30 max health. Unlike freeze, its 1 to 9 reduction is not
		        		// multiplied.
		        		if (r.nextDouble() < factor * (0.2 + 0.1 * power)) {
		        			if (level > 2 && ((LivingEntity) ent).getMaxHealth() < 30) {
		        				((LivingEntity) ent).damage(Math.max(1.0 , ((LivingEntity) ent).getHealth() - ((1 + r.nextInt(9)))), plr);
		        			}
		        		}
		        		if (ent instanceof Player) {
		        			Main.say((Player)ent, "You got hit by a PK Starstorm from §o" + plr.getName() + "§r!");
		        		}
		        		r = null;
					}
        			
        		}.runTaskLater(Main.instance, i++);
        	}
        }
        // The arrow can be removed right away because the scheduled tasks use only l and the
        // entity.
        e.remove();
	}
	/**
	 * True when a player target must be spared. Non-players always return false, so only
	 * player-vs-player hits are filtered.
	 */
	static boolean getPVPDisabled(Player plr, Entity ent) {
		if (!(ent instanceof Player)) return false;
		// When WorldGuard support is on, PvP must be allowed at both the caster's and the target's
		// location.
		if (Main.worldGuard) {
			if (!WorldGuardInterface.getPVP(plr.getLocation()))
				return true;
			if (!WorldGuardInterface.getPVP(ent.getLocation()))
				return true;
		}
		// The world PvP flag of both worlds is checked as well, whether or not WorldGuard is on.
		if (!plr.getWorld().getPVP()) return true;
		if (!ent.getWorld().getPVP()) return true;
		return false;
	}
	/**
	 * Shield cast effect: a blue and silver burst and a rising run of chimes over 14 ticks.
	 */
	public static final void shield(Player plr) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.BLUE;
        Color c2 = Color.SILVER;
        Color c3 = Color.YELLOW;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).withFade(c3).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		// The first chime is heard only by the caster. The five at 2 to 10 ticks play in the world
		// at volume 10, and the last two are quieter.
		plr.playSound(plr.getLocation(), Sound.NOTE_PLING, 1.0f, 0.6f);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.NOTE_PLING, 10.0f, 0.7f);
			}
		}.runTaskLater(Main.instance, 2L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.NOTE_PLING, 10.0f, 0.8f);
			}
		}.runTaskLater(Main.instance, 4L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.NOTE_PLING, 10.0f, 0.9f);
			}
		}.runTaskLater(Main.instance, 6L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.NOTE_PLING, 10.0f, 1.0f);
			}
		}.runTaskLater(Main.instance, 8L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.NOTE_PLING, 10.0f, 1.1f);
			}
		}.runTaskLater(Main.instance, 10L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.NOTE_PLING, 1.0f, 1.1f);
			}
		}.runTaskLater(Main.instance, 12L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.getWorld().playSound(plr.getLocation(), Sound.NOTE_PLING, 0.5f, 1.1f);
			}
		}.runTaskLater(Main.instance, 14L);
	}
	/**
	 * PSI Shield cast effect: an olive burst and a three-note piano figure, rising 1.3, 1.4, 1.5,
	 * played three times over 16 ticks.
	 */
	public static final void pshield(Player plr) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.OLIVE;
        Color c2 = Color.SILVER;
        Color c3 = Color.YELLOW;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).withFade(c3).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		// Every note here uses Player.playSound, so only the caster hears them.
		plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.3f);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.4f);
			}
		}.runTaskLater(Main.instance, 2L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.5f);
			}
		}.runTaskLater(Main.instance, 4L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.3f);
			}
		}.runTaskLater(Main.instance, 6L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.4f);
			}
		}.runTaskLater(Main.instance, 8L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.5f);
			}
		}.runTaskLater(Main.instance, 10L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.3f);
			}
		}.runTaskLater(Main.instance, 12L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.4f);
			}
		}.runTaskLater(Main.instance, 14L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.5f);
			}
		}.runTaskLater(Main.instance, 16L);
	}
	
	/**
	 * Offense Up cast effect: a teal burst and the falling figure 1.6, 1.5, 1.4 played three times
	 * over 16 ticks, heard only by the caster.
	 */
	public static final void offenseUp(Player plr) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.TEAL;
        Color c2 = Color.SILVER;
        Color c3 = Color.NAVY;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).withFade(c3).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.6f);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.5f);
			}
		}.runTaskLater(Main.instance, 2L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.4f);
			}
		}.runTaskLater(Main.instance, 4L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.6f);
			}
		}.runTaskLater(Main.instance, 6L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.5f);
			}
		}.runTaskLater(Main.instance, 8L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.4f);
			}
		}.runTaskLater(Main.instance, 10L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.6f);
			}
		}.runTaskLater(Main.instance, 12L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.5f);
			}
		}.runTaskLater(Main.instance, 14L);
		new BukkitRunnable() {
			@Override
			public void run() {
				plr.playSound(plr.getLocation(), Sound.NOTE_PIANO, 1.0f, 1.4f);
			}
		}.runTaskLater(Main.instance, 16L);
	}
	
	/**
	 * Life Up cast effect: a blue and silver burst and one breath sound for the caster.
	 */
	public static final void lifeUp(Player plr) {
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.BLUE;
        Color c2 = Color.SILVER;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		plr.playSound(plr.getLocation(), Sound.BLAZE_BREATH, 1.0f, 1.5f);
	}
	
	/**
	 * Single-level attack: gives the caster regeneration with amplifier 1 for 200 × multiplier
	 * ticks, so 300 ticks at multiplier 1.5.
	 */
	public static final void tryRefresh(final Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.refresh")) {
        	Main.permError(plr);
        	return;
        }
		Firework fw = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Firework fw2 = (Firework)plr.getWorld().spawnEntity(plr.getLocation(), EntityType.FIREWORK);
        Type type = Type.BURST;
        Color c1 = Color.FUCHSIA;
        Color c2 = Color.WHITE;
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(c1).withFade(c2).with(type).trail(true).build();
        FireworkMeta fwm = fw.getFireworkMeta();
        FireworkMeta fwm2 = fw2.getFireworkMeta();
        fwm.addEffect(effect);
        fwm.setPower(1);
        fwm2.addEffect(effect);
        fwm2.setPower(1);
        fw.setFireworkMeta(fwm);
        fw2.setFireworkMeta(fwm2);
        new BukkitRunnable() {
			@Override
			public void run() {
				fw.detonate();
				fw2.detonate();
			}
        }.runTaskLater(Main.instance, 2L);
		plr.playSound(plr.getLocation(), Sound.PORTAL_TRIGGER, 1.0f, 2.0f);
		plr.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
				(int)(200 * Main.multipliers.get(lastID)), 1));
	}
	
	
	
	/**
	 * Life Up omega restores full health, a full food bar of 20 and saturation 14.
	 */
	public static final void tryLifeUpO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.lifeup")) {
        	Main.permError(plr);
        	return;
        }
		
		lifeUp(plr);
		plr.setHealth(plr.getMaxHealth());
		plr.setFoodLevel(20);
		plr.setSaturation(14.0f);
	}
	/**
	 * Gamma restores full health only.
	 */
	public static final void tryLifeUpY(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.lifeup")) {
        	Main.permError(plr);
        	return;
        }
		lifeUp(plr);
		plr.setHealth(plr.getMaxHealth());
	}
	/**
	 * Beta heals by 5 plus a random 0 to 3 times the multiplier.
	 */
	public static final void tryLifeUpB(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.lifeup")) {
        	Main.permError(plr);
        	return;
        }
		lifeUp(plr);
		Random r = new Random();
		// Only the random part is multiplied, and the total is capped at max health. For example,
		// a roll of 3 with multiplier 1 heals 8.
		plr.setHealth(Math.min(plr.getMaxHealth(), plr.getHealth() + (5.0 + r.nextInt(4) * Main.multipliers.get(lastID))));
		r = null;
	}
	/**
	 * Alpha heals by 2 plus a random 0 or 1 times the multiplier.
	 */
	public static final void tryLifeUpA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.lifeup")) {
        	Main.permError(plr);
        	return;
        }
		lifeUp(plr);
		Random r = new Random();
		// With multiplier 1 this heals 2 or 3, capped at max health.
		plr.setHealth(Math.min(plr.getMaxHealth(), plr.getHealth() + (2.0 + r.nextInt(2) * Main.multipliers.get(lastID))));
		r = null;
	}
	/**
	 * Offense Up omega gives strength for a random 30 to 59 seconds at amplifier 0 or 1.
	 */
	public static final void tryOffenseUpO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.offenseup")) {
        	Main.permError(plr);
        	return;
        }
		offenseUp(plr);
		Random r = new Random();
		double rand = r.nextDouble();
		rand += r.nextDouble();
        rand += r.nextDouble();
        // The length is (30 + roll 0 to 29) × 20 ticks, 600 to 1180, and is not multiplied.
        plr.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
        		(30 + r.nextInt(30)) * 20, r.nextInt(2)));
        r = null;
	}
	/**
	 * Alpha gives strength for 30 to 44 seconds, (30 + roll 0 to 14) × 20 ticks, always at
	 * amplifier 0.
	 */
	public static final void tryOffenseUpA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.offenseup")) {
        	Main.permError(plr);
        	return;
        }
		offenseUp(plr);
		Random r = new Random();
		double rand = r.nextDouble();
		rand += r.nextDouble();
        rand += r.nextDouble();
        plr.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
        		(30 + r.nextInt(15)) * 20, 0));
        r = null;
	}
	/**
	 * Shield omega gives resistance for 30 to 59 seconds times the multiplier, at amplifier 0 or
	 * 1.
	 */
	public static final void tryShieldO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.shield")) {
        	Main.permError(plr);
        	return;
        }
		shield(plr);
		Random r = new Random();
		double rand = r.nextDouble();
		rand += r.nextDouble();
        rand += r.nextDouble();
        // The multiplier is applied before truncation; roll 30 with multiplier 1.5 gives 1350
        // ticks.
        plr.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
        		(int)((30 + r.nextInt(30)) * 20 * Main.multipliers.get(lastID)), r.nextInt(2)));
        r = null;
	}
	/**
	 * Alpha gives resistance for 30 to 44 seconds times the multiplier, always at amplifier 0.
	 */
	public static final void tryShieldA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.shield")) {
        	Main.permError(plr);
        	return;
        }
		shield(plr);
		Random r = new Random();
		double rand = r.nextDouble();
		rand += r.nextDouble();
        rand += r.nextDouble();
        plr.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
        		(int)((30 + r.nextInt(15)) * 20 * Main.multipliers.get(lastID)), 0));
        r = null;
	}
	/**
	 * PSI Shield omega stores a count for the caster's UUID in Main.psishieldticks. Most attack
	 * routines skip any player with an entry there.
	 */
	public static final void tryPShieldO(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.psishield")) {
        	Main.permError(plr);
        	return;
        }
		pshield(plr);
		Random r = new Random();
		double rand = r.nextDouble();
		rand += r.nextDouble();
        rand += r.nextDouble();
        // The count is 20 + roll 0 to 29 times the multiplier, truncated: 20 to 49 at multiplier
        // 1. Any earlier count for the caster is replaced.
        Main.psishieldticks.put(plr.getUniqueId().toString(), (int)(20.0 + r.nextInt(30) * Main.multipliers.get(lastID)));
        String nm = plr.getUniqueId().toString();
        if (Main.psishieldticks.get(nm) != null) {
			// The caster is shown the stored count with an s suffix.
			Main.say(plr, Main.lng.getText(Language._PK_PSISHIELD) + ": " + "T-" + Main.psishieldticks.get(nm) + " s");
		}
        r = null;
	}
	/**
	 * Alpha stores a shorter count in the same map.
	 */
	public static final void tryPShieldA(Player plr) {
		if (!Main.hasPermission(plr, "pkspigot.pk.psishield")) {
        	Main.permError(plr);
        	return;
        }
		pshield(plr);
		Random r = new Random();
		double rand = r.nextDouble();
		rand += r.nextDouble();
        rand += r.nextDouble();
        // The count is 10 + roll 0 to 19 times the multiplier, truncated: 10 to 29 at multiplier
        // 1.
        Main.psishieldticks.put(plr.getUniqueId().toString(), (int)(10.0 + r.nextInt(20) * Main.multipliers.get(lastID)));
        String nm = plr.getUniqueId().toString();
        if (Main.psishieldticks.get(nm) != null) {
			Main.say(plr, Main.lng.getText(Language._PK_PSISHIELD) + ": " + "T-" + Main.psishieldticks.get(nm) + " s");
		}
        r = null;
	}
}
