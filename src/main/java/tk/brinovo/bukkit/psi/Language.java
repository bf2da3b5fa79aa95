/*
 * Looks up text strings by integer id. Static int constants name each id, and a public String
 * field with the same name minus the leading underscore holds the text; the constructor assigns no
 * field, so code outside this class must fill them before lookups return anything but null.
 * getString walks an if-else chain from id to field and throws LanguageIdNotFoundException for an
 * id with no constant; getText wraps it and turns any exception into an empty string.
 * getPKDescription computes a description id from an attack number and level using the
 * five-per-attack layout that starts at _PK_HEALING, while getPKName picks a name field straight
 * from PSIAttack constants.
 */
package tk.brinovo.bukkit.psi;

/**
 * Only the id constants are static; the text lives in instance fields, so each instance carries
 * its own set of strings and separate instances can hold different texts side by side.
 */
public class Language 
{
	
	/**
	 * Class wide language IDs to be used with getString()
	 */
	 
	//Various
	public static final int _ITEM_COOKIE = 001;
	/**
	 * The leading zero makes 001 through 007 octal literals in Java. They equal decimal 1 to 7, so
	 * lookups behave as expected, but a new entry written as 010 would mean eight and 008 would
	 * not compile. From 8 onward the ids are written in plain decimal.
	 */
	public static final int _ITEM_COOKIE_PLURAL = 002;
	/**
	 * Sits at 100, apart from the 1 to 59 run around it. Every id in the class must differ from
	 * every other, because getString matches against one shared chain and the first equal constant
	 * wins.
	 */
	public static final int _ITEM_WAND = 100;
	public static final int _ITEM_BRAINFOOD = 003;
	public static final int _ITEM_BRAINFOOD_PLURAL = 004;
	public static final int _ITEM_RETURNS = 005;
	public static final int _PKI_LISTPK = 006;
	public static final int _PKI_LISTPK_EMPTY = 007;
	/**
	 * The general run continues in decimal from here without gaps up to 59, so the next free
	 * general id below 100 is 60.
	 */
	public static final int _PKI_PK_COMMAND = 8;
	public static final int _PKI_PK_MINLEVEL = 9;
	public static final int _PKI_PK_PPYOUR = 10;
	public static final int _PKI_PK_PPCOST = 11;
	public static final int _PPSHOW_ON = 12;
	public static final int _PPSHOW_OFF = 13;
	public static final int _ITEMGIVE_BEFOREPLR = 14;
	public static final int _ITEMGIVE_AFTERPLR = 15;
	public static final int _PPADMIN_PPGIVE_BEFOREPLR = 16;
	public static final int _PPADMIN_PPGIVE_AFTERPLR = 17;
	public static final int _PPADMIN_MAXPP_BEFOREPLR = 18;
	public static final int _PPADMIN_MAXPP_AFTERPLR = 19;
	public static final int _PPADMIN_UNFOCUS_BEFOREPLR = 20;
	public static final int _PPADMIN_UNFOCUS_AFTERPLR = 21;
	public static final int _PPADMIN_UNFOCUS_TOPLR = 22;
	public static final int _PPADMIN_FOCUS_BEFOREPLR = 23;
	public static final int _PPADMIN_FOCUS_AFTERPLR = 24;
	public static final int _PPADMIN_FOCUS_TOPLR = 25;
	/**
	 * The _DESC and _INIT pairs for reload, save and dontsave are separate ids with separate
	 * fields; setting one string does not fill its partner.
	 */
	public static final int _PSI_COMMAND_RELOAD_DESC = 26;
	public static final int _PSI_COMMAND_SAVE_DESC = 27;
	public static final int _PSI_COMMAND_DONTSAVE_DESC = 28;
	public static final int _PSI_COMMAND_RELOAD_INIT = 29;
	public static final int _PSI_COMMAND_SAVE_INIT = 30;
	public static final int _PSI_COMMAND_DONTSAVE_INIT = 31;
	public static final int _PSI_COMPLETE_SAVE = 32;
	public static final int _PSI_COMPLETE_LOAD = 33;
	public static final int _PP_LEVELUP = 34;
	public static final int _PP_LEVELUP_PK = 35;
	public static final int _PP_LEVELDN = 36;
	public static final int _PP_LEVELDN_PK = 37;
	public static final int _PP_NEWMAXIMUM = 38;
	public static final int _PP_NEWCURRENT = 39;
	public static final int _PP_CONSUMED = 40;
	/**
	 * Ids 41 to 58 are grouped under ERROR_ names, but _PK_THUNDER_MISS at 51 and _PLUGIN_DISABLED
	 * at 53 are mixed into the same numeric run. Reordering them would change the numbers other
	 * code passes in.
	 */
	public static final int _ERROR_PKNOTFOUND = 41;
	public static final int _ERROR_ALREADYFOCUS = 42;
	public static final int _ERROR_ALREADYUNFOCUS = 43;
	public static final int _ERROR_CONCENTRATION = 44;
	public static final int _ERROR_NOTREALIZED = 45;
	public static final int _ERROR_NOTENOUGHPP = 46;
	public static final int _ERROR_PLRNOTFOUND = 47;
	public static final int _ERROR_PERMISSIONS = 48;
	public static final int _ERROR_PLAYERONLY = 49;
	public static final int _ERROR_PLAYERNAMENEEDED = 50;
	/**
	 * This id lives in the general range, not in the thunder slot at 148 to 152, so
	 * getPKDescription can never reach it; it is fetched only by passing 51 to getString or
	 * getText.
	 */
	public static final int _PK_THUNDER_MISS = 51;
	public static final int _ERROR_WANDNEEDED = 52;
	public static final int _PLUGIN_DISABLED = 53;
	public static final int _ERROR_MAGNETTIMEOUT = 54;
	public static final int _ERROR_STICKNEEDED = 55;
	public static final int _ERROR_ALREADYWRITTEN = 56;
	public static final int _ERROR_NOMULTIPLE = 57;
	public static final int _ERROR_NOTAWAND = 58;
	/**
	 * Last id of the general range; PK ids begin at 128, leaving 60 to 99 and 101 to 127 unused.
	 */
	public static final int _WAND_MADE = 59;
	
	//PK Strings
	
	//HP UP
	public static final int _PK_HEALING = 128;
	/**
	 * Each PK attack owns a five-wide slot starting at 128: the name at offset 0, then
	 * descriptions A, B, Y and O at offsets 1 to 4. getPKDescription computes ids from this
	 * spacing, so every slot must stay exactly five wide and in this order.
	 */
	public static final int _PK_HEALING_A_DESC = 129;
	public static final int _PK_HEALING_B_DESC = 130;
	public static final int _PK_HEALING_Y_DESC = 131;
	public static final int _PK_HEALING_O_DESC = 132;
	
	/**
	 * 133 is 128 plus 5, the second slot; an attack number of 2 in getPKDescription lands here.
	 */
	public static final int _PK_LIFEUP = 133;
	public static final int _PK_LIFEUP_A_DESC = 134;
	public static final int _PK_LIFEUP_B_DESC = 135;
	public static final int _PK_LIFEUP_Y_DESC = 136;
	public static final int _PK_LIFEUP_O_DESC = 137;
	
	//ATTACKS
	public static final int _PK_FIRE = 138;
	public static final int _PK_FIRE_A_DESC = 139;
	public static final int _PK_FIRE_B_DESC = 140;
	public static final int _PK_FIRE_Y_DESC = 141;
	public static final int _PK_FIRE_O_DESC = 142;
	
	public static final int _PK_FREEZE = 143;
	public static final int _PK_FREEZE_A_DESC = 144;
	public static final int _PK_FREEZE_B_DESC = 145;
	public static final int _PK_FREEZE_Y_DESC = 146;
	public static final int _PK_FREEZE_O_DESC = 147;
	
	public static final int _PK_THUNDER = 148;
	public static final int _PK_THUNDER_A_DESC = 149;
	public static final int _PK_THUNDER_B_DESC = 150;
	public static final int _PK_THUNDER_Y_DESC = 151;
	public static final int _PK_THUNDER_O_DESC = 152;
	
	public static final int _PK_ROCKIN = 153;
	public static final int _PK_ROCKIN_A_DESC = 154;
	public static final int _PK_ROCKIN_B_DESC = 155;
	public static final int _PK_ROCKIN_Y_DESC = 156;
	public static final int _PK_ROCKIN_O_DESC = 157;
	
	public static final int _PK_STARSTORM = 158;
	public static final int _PK_STARSTORM_A_DESC = 159;
	public static final int _PK_STARSTORM_B_DESC = 160;
	public static final int _PK_STARSTORM_Y_DESC = 161;
	public static final int _PK_STARSTORM_O_DESC = 162;
	
	public static final int _PK_FLASH = 163;
	public static final int _PK_FLASH_A_DESC = 164;
	public static final int _PK_FLASH_B_DESC = 165;
	public static final int _PK_FLASH_Y_DESC = 166;
	public static final int _PK_FLASH_O_DESC = 167;
	
	public static final int _PK_BRAINSHOCK = 168;
	public static final int _PK_BRAINSHOCK_A_DESC = 169;
	public static final int _PK_BRAINSHOCK_B_DESC = 170;
	public static final int _PK_BRAINSHOCK_Y_DESC = 171;
	public static final int _PK_BRAINSHOCK_O_DESC = 172;
	
	public static final int _PK_PARALYSIS = 173;
	public static final int _PK_PARALYSIS_A_DESC = 174;
	public static final int _PK_PARALYSIS_B_DESC = 175;
	public static final int _PK_PARALYSIS_Y_DESC = 176;
	public static final int _PK_PARALYSIS_O_DESC = 177;
	
	public static final int _PK_HYPNOSIS = 178;
	public static final int _PK_HYPNOSIS_A_DESC = 179;
	public static final int _PK_HYPNOSIS_B_DESC = 180;
	public static final int _PK_HYPNOSIS_Y_DESC = 181;
	public static final int _PK_HYPNOSIS_O_DESC = 182;
	
	//Defenses/Assists
	
	public static final int _PK_SHIELD = 183;
	public static final int _PK_SHIELD_A_DESC = 184;
	public static final int _PK_SHIELD_B_DESC = 185;
	public static final int _PK_SHIELD_Y_DESC = 186;
	public static final int _PK_SHIELD_O_DESC = 187;
	
	public static final int _PK_MAGNET = 188;
	public static final int _PK_MAGNET_A_DESC = 189;
	public static final int _PK_MAGNET_B_DESC = 190;
	public static final int _PK_MAGNET_Y_DESC = 191;
	public static final int _PK_MAGNET_O_DESC = 192;
	
	public static final int _PK_PSISHIELD = 193;
	public static final int _PK_PSISHIELD_A_DESC = 194;
	public static final int _PK_PSISHIELD_B_DESC = 195;
	public static final int _PK_PSISHIELD_Y_DESC = 196;
	public static final int _PK_PSISHIELD_O_DESC = 197;
	
	public static final int _PK_OFFENSEUP = 198;
	public static final int _PK_OFFENSEUP_A_DESC = 199;
	public static final int _PK_OFFENSEUP_B_DESC = 200;
	public static final int _PK_OFFENSEUP_Y_DESC = 201;
	public static final int _PK_OFFENSEUP_O_DESC = 202;
	
	public static final int _PK_DEFENSEDN = 203;
	public static final int _PK_DEFENSEDN_A_DESC = 204;
	public static final int _PK_DEFENSEDN_B_DESC = 205;
	public static final int _PK_DEFENSEDN_Y_DESC = 206;
	public static final int _PK_DEFENSEDN_O_DESC = 207;
	
	/**
	 * Ground defines only its name and A description at 208 and 209. Ids 210 to 212 stay unused so
	 * that Love still starts at 213 and the slot arithmetic for later attacks holds.
	 */
	public static final int _PK_GROUND = 208;
	public static final int _PK_GROUND_A_DESC = 209;
	
	public static final int _PK_LOVE = 213;
	public static final int _PK_LOVE_A_DESC = 214;
	public static final int _PK_LOVE_B_DESC = 215;
	public static final int _PK_LOVE_Y_DESC = 216;
	public static final int _PK_LOVE_O_DESC = 217;
	
	public static final int _PK_BEAM = 218;
	public static final int _PK_BEAM_A_DESC = 219;
	public static final int _PK_BEAM_B_DESC = 220;
	public static final int _PK_BEAM_Y_DESC = 221;
	public static final int _PK_BEAM_O_DESC = 222;
	
	/**
	 * Refresh, Psiblock, Shieldoff and Darkness each keep only offsets 0 and 1 of their slots;
	 * offsets 2 to 4 are left empty, which is why their bases step by 5 at 223, 228, 233 and 238.
	 */
	public static final int _PK_REFRESH = 223;
	public static final int _PK_REFRESH_A_DESC = 224;
	
	public static final int _PK_PSIBLOCK = 228;
	public static final int _PK_PSIBLOCK_A_DESC = 229;
	
	public static final int _PK_SHIELDOFF = 233;
	public static final int _PK_SHIELDOFF_A_DESC = 234;
	
	public static final int _PK_DARKNESS = 238;
	public static final int _PK_DARKNESS_A_DESC = 239;
	
	/**
	 * Wand power ids sit at 300 to 304, outside the PK slot layout, so getPKDescription never
	 * produces them; only getString or getText with these exact numbers returns these strings.
	 */
	public static final int _WAND_POWER_ALPHA = 300;
	public static final int _WAND_POWER_BETA = 301;
	public static final int _WAND_POWER_GAMMA = 302;
	public static final int _WAND_POWER_EPSILON = 303;
	public static final int _WAND_POWER_OMEGA = 304;
	
	/**
	 * Language strings used by Psionics
	 */
	//Various
	public String ITEM_COOKIE;
	/**
	 * Each field pairs with the constant of the same name minus the underscore, and only the
	 * branch in getString ties them together. A new text needs a constant, a field and a branch,
	 * or lookups for it throw.
	 */
	public String ITEM_COOKIE_PLURAL;
	public String ITEM_WAND;
	public String ITEM_BRAINFOOD;
	public String ITEM_BRAINFOOD_PLURAL;
	public String ITEM_RETURNS;
	public String PKI_LISTPK;
	public String PKI_LISTPK_EMPTY;
	public String PKI_PK_COMMAND;
	public String PKI_PK_MINLEVEL;
	public String PKI_PK_PPYOUR;
	public String PKI_PK_PPCOST;
	public String PPSHOW_ON;
	public String PPSHOW_OFF;
	public String ITEMGIVE_BEFOREPLR;
	public String ITEMGIVE_AFTERPLR;
	public String PPADMIN_PPGIVE_BEFOREPLR;
	public String PPADMIN_PPGIVE_AFTERPLR;
	public String PPADMIN_MAXPP_BEFOREPLR;
	public String PPADMIN_MAXPP_AFTERPLR;
	public String PPADMIN_UNFOCUS_BEFOREPLR;
	public String PPADMIN_UNFOCUS_AFTERPLR;
	public String PPADMIN_UNFOCUS_TOPLR;
	public String PPADMIN_FOCUS_BEFOREPLR;
	public String PPADMIN_FOCUS_AFTERPLR;
	public String PPADMIN_FOCUS_TOPLR;
	public String PSI_COMMAND_RELOAD_DESC;
	public String PSI_COMMAND_SAVE_DESC;
	public String PSI_COMMAND_DONTSAVE_DESC;
	public String PSI_COMMAND_RELOAD_INIT;
	public String PSI_COMMAND_SAVE_INIT;
	public String PSI_COMMAND_DONTSAVE_INIT;
	public String PSI_COMPLETE_SAVE;
	public String PSI_COMPLETE_LOAD;
	public String PP_LEVELUP;
	public String PP_LEVELUP_PK;
	public String PP_LEVELDN;
	public String PP_LEVELDN_PK;
	public String PP_NEWMAXIMUM;
	public String PP_NEWCURRENT;
	public String PP_CONSUMED;
	public String ERROR_PKNOTFOUND;
	public String ERROR_ALREADYFOCUS;
	public String ERROR_ALREADYUNFOCUS;
	public String ERROR_CONCENTRATION;
	public String ERROR_NOTREALIZED;
	public String ERROR_NOTENOUGHPP;
	public String ERROR_PLRNOTFOUND;
	public String ERROR_PERMISSIONS;
	public String ERROR_PLAYERONLY;
	public String ERROR_PLAYERNAMENEEDED;
	/**
	 * Stored with the general strings because its id is 51, not part of the thunder slot.
	 */
	public String PK_THUNDER_MISS;
	public String ERROR_WANDNEEDED;
	public String PLUGIN_DISABLED;
	public String ERROR_MAGNETTIMEOUT;
	public String ERROR_STICKNEEDED;
	public String ERROR_ALREADYWRITTEN;
	public String ERROR_NOMULTIPLE;
	public String ERROR_NOTAWAND;
	public String WAND_MADE;
	
	//PK Strings
	
	//HP UP
	public String PK_HEALING;
	/**
	 * PK descriptions are reached through getPKDescription by computed id, whereas PK names are
	 * also read directly by getPKName without passing through getString.
	 */
	public String PK_HEALING_A_DESC;
	public String PK_HEALING_B_DESC;
	public String PK_HEALING_Y_DESC;
	public String PK_HEALING_O_DESC;
	
	public String PK_LIFEUP;
	public String PK_LIFEUP_A_DESC;
	public String PK_LIFEUP_B_DESC;
	public String PK_LIFEUP_Y_DESC;
	public String PK_LIFEUP_O_DESC;
	
	//ATTACKS
	public String PK_FIRE;
	public String PK_FIRE_A_DESC;
	public String PK_FIRE_B_DESC;
	public String PK_FIRE_Y_DESC;
	public String PK_FIRE_O_DESC;
	
	public String PK_FREEZE;
	public String PK_FREEZE_A_DESC;
	public String PK_FREEZE_B_DESC;
	public String PK_FREEZE_Y_DESC;
	public String PK_FREEZE_O_DESC;
	
	public String PK_THUNDER;
	public String PK_THUNDER_A_DESC;
	public String PK_THUNDER_B_DESC;
	public String PK_THUNDER_Y_DESC;
	public String PK_THUNDER_O_DESC;
	
	public String PK_ROCKIN;
	public String PK_ROCKIN_A_DESC;
	public String PK_ROCKIN_B_DESC;
	public String PK_ROCKIN_Y_DESC;
	public String PK_ROCKIN_O_DESC;
	
	public String PK_STARSTORM;
	public String PK_STARSTORM_A_DESC;
	public String PK_STARSTORM_B_DESC;
	public String PK_STARSTORM_Y_DESC;
	public String PK_STARSTORM_O_DESC;
	
	public String PK_FLASH;
	public String PK_FLASH_A_DESC;
	public String PK_FLASH_B_DESC;
	public String PK_FLASH_Y_DESC;
	public String PK_FLASH_O_DESC;
	
	public String PK_BRAINSHOCK;
	public String PK_BRAINSHOCK_A_DESC;
	public String PK_BRAINSHOCK_B_DESC;
	public String PK_BRAINSHOCK_Y_DESC;
	public String PK_BRAINSHOCK_O_DESC;
	
	public String PK_PARALYSIS;
	public String PK_PARALYSIS_A_DESC;
	public String PK_PARALYSIS_B_DESC;
	public String PK_PARALYSIS_Y_DESC;
	public String PK_PARALYSIS_O_DESC;
	
	public String PK_HYPNOSIS;
	public String PK_HYPNOSIS_A_DESC;
	public String PK_HYPNOSIS_B_DESC;
	public String PK_HYPNOSIS_Y_DESC;
	public String PK_HYPNOSIS_O_DESC;
	
	//Defenses/Assists
	
	public String PK_SHIELD;
	public String PK_SHIELD_A_DESC;
	public String PK_SHIELD_B_DESC;
	public String PK_SHIELD_Y_DESC;
	public String PK_SHIELD_O_DESC;
	
	public String PK_MAGNET;
	public String PK_MAGNET_A_DESC;
	public String PK_MAGNET_B_DESC;
	public String PK_MAGNET_Y_DESC;
	public String PK_MAGNET_O_DESC;
	
	public String PK_PSISHIELD;
	public String PK_PSISHIELD_A_DESC;
	public String PK_PSISHIELD_B_DESC;
	public String PK_PSISHIELD_Y_DESC;
	public String PK_PSISHIELD_O_DESC;
	
	public String PK_OFFENSEUP;
	public String PK_OFFENSEUP_A_DESC;
	public String PK_OFFENSEUP_B_DESC;
	public String PK_OFFENSEUP_Y_DESC;
	public String PK_OFFENSEUP_O_DESC;
	
	public String PK_DEFENSEDN;
	public String PK_DEFENSEDN_A_DESC;
	public String PK_DEFENSEDN_B_DESC;
	public String PK_DEFENSEDN_Y_DESC;
	public String PK_DEFENSEDN_O_DESC;
	
	/**
	 * Ground has no B, Y or O description fields, matching its two-entry id slot.
	 */
	public String PK_GROUND;
	public String PK_GROUND_A_DESC;
	
	public String PK_LOVE;
	public String PK_LOVE_A_DESC;
	public String PK_LOVE_B_DESC;
	public String PK_LOVE_Y_DESC;
	public String PK_LOVE_O_DESC;
	
	public String PK_BEAM;
	public String PK_BEAM_A_DESC;
	public String PK_BEAM_B_DESC;
	public String PK_BEAM_Y_DESC;
	public String PK_BEAM_O_DESC;
	
	public String PK_REFRESH;
	public String PK_REFRESH_A_DESC;
	
	public String PK_PSIBLOCK;
	public String PK_PSIBLOCK_A_DESC;
	
	public String PK_SHIELDOFF;
	public String PK_SHIELDOFF_A_DESC;
	
	public String PK_DARKNESS;
	public String PK_DARKNESS_A_DESC;
	
	/**
	 * Wand power strings are reachable only through getString or getText with ids 300 to 304.
	 */
	public String WAND_POWER_ALPHA;
	public String WAND_POWER_BETA;
	public String WAND_POWER_GAMMA;
	public String WAND_POWER_EPSILON;
	public String WAND_POWER_OMEGA;
	
	/**
	 * Assigns nothing, so every String field starts null and getString returns null for a known id
	 * until the field is set elsewhere.
	 */
	public Language()
	{
		
	}
	
	/**
	 * Returns the field whose constant equals id. An id that matches no constant, such as 60, 210
	 * or 305, which fall in gaps between the ranges, ends in LanguageIdNotFoundException with the
	 * id in its message. A matched id whose field is still null returns null without any
	 * exception.
	 */
	public String getString(int id) throws LanguageIdNotFoundException
	{
		// The try wraps the whole chain, including the final throw for an unmatched id.
		try
		{
			// Each branch compares id against one constant and returns the matching field as is.
			// Ids are tested in declaration order, not by value; since every constant is currently
			// distinct the order does not change results, but a new constant reusing an existing
			// value would be hidden behind whichever branch comes first.
			if(id == _ITEM_COOKIE)
				return ITEM_COOKIE;
			else if(id == _ITEM_COOKIE_PLURAL)
				return ITEM_COOKIE_PLURAL;
			else if(id == _ITEM_WAND)
				return ITEM_WAND;
			else if(id == _ITEM_BRAINFOOD)
				return ITEM_BRAINFOOD;
			else if(id == _ITEM_BRAINFOOD_PLURAL)
				return ITEM_BRAINFOOD_PLURAL;
			else if(id == _ITEM_RETURNS)
				return ITEM_RETURNS;
			else if(id == _PKI_LISTPK)
				return PKI_LISTPK;
			else if(id == _PKI_LISTPK_EMPTY)
				return PKI_LISTPK_EMPTY;
			else if(id == _PKI_PK_COMMAND)
				return PKI_PK_COMMAND;
			else if(id == _PKI_PK_MINLEVEL)
				return PKI_PK_MINLEVEL;
			else if(id == _PKI_PK_PPYOUR)
				return PKI_PK_PPYOUR;
			else if(id == _PKI_PK_PPCOST)
				return PKI_PK_PPCOST;
			else if(id == _PPSHOW_ON)
				return PPSHOW_ON;
			else if(id == _PPSHOW_OFF)
				return PPSHOW_OFF;
			else if(id == _ITEMGIVE_BEFOREPLR)
				return ITEMGIVE_BEFOREPLR;
			else if(id == _ITEMGIVE_AFTERPLR)
				return ITEMGIVE_AFTERPLR;
			else if(id == _PPADMIN_PPGIVE_BEFOREPLR)
				return PPADMIN_PPGIVE_BEFOREPLR;
			else if(id == _PPADMIN_PPGIVE_AFTERPLR)
				return PPADMIN_PPGIVE_AFTERPLR;
			else if(id == _PPADMIN_MAXPP_BEFOREPLR)
				return PPADMIN_MAXPP_BEFOREPLR;
			else if(id == _PPADMIN_MAXPP_AFTERPLR)
				return PPADMIN_MAXPP_AFTERPLR;
			else if(id == _PPADMIN_UNFOCUS_BEFOREPLR)
				return PPADMIN_UNFOCUS_BEFOREPLR;
			else if(id == _PPADMIN_UNFOCUS_AFTERPLR)
				return PPADMIN_UNFOCUS_AFTERPLR;
			else if(id == _PPADMIN_UNFOCUS_TOPLR)
				return PPADMIN_UNFOCUS_TOPLR;
			else if(id == _PPADMIN_FOCUS_BEFOREPLR)
				return PPADMIN_FOCUS_BEFOREPLR;
			else if(id == _PPADMIN_FOCUS_AFTERPLR)
				return PPADMIN_FOCUS_AFTERPLR;
			else if(id == _PPADMIN_FOCUS_TOPLR)
				return PPADMIN_FOCUS_TOPLR;
			else if(id == _PSI_COMMAND_RELOAD_DESC)
				return PSI_COMMAND_RELOAD_DESC;
			else if(id == _PSI_COMMAND_SAVE_DESC)
				return PSI_COMMAND_SAVE_DESC;
			else if(id == _PSI_COMMAND_DONTSAVE_DESC)
				return PSI_COMMAND_DONTSAVE_DESC;
			else if(id == _PSI_COMMAND_RELOAD_INIT)
				return PSI_COMMAND_RELOAD_INIT;
			else if(id == _PSI_COMMAND_SAVE_INIT)
				return PSI_COMMAND_SAVE_INIT;
			else if(id == _PSI_COMMAND_DONTSAVE_INIT)
				return PSI_COMMAND_DONTSAVE_INIT;
			else if(id == _PSI_COMPLETE_SAVE)
				return PSI_COMPLETE_SAVE;
			else if(id == _PSI_COMPLETE_LOAD)
				return PSI_COMPLETE_LOAD;
			else if(id == _PP_LEVELUP)
				return PP_LEVELUP;
			else if(id == _PP_LEVELUP_PK)
				return PP_LEVELUP_PK;
			else if(id == _PP_LEVELDN)
				return PP_LEVELDN;
			else if(id == _PP_LEVELDN_PK)
				return PP_LEVELDN_PK;
			else if(id == _PP_NEWMAXIMUM)
				return PP_NEWMAXIMUM;
			else if(id == _PP_NEWCURRENT)
				return PP_NEWCURRENT;
			else if(id == _PP_CONSUMED)
				return PP_CONSUMED;
			else if(id == _ERROR_PKNOTFOUND)
				return ERROR_PKNOTFOUND;
			else if(id == _ERROR_ALREADYFOCUS)
				return ERROR_ALREADYFOCUS;
			else if(id == _ERROR_ALREADYUNFOCUS)
				return ERROR_ALREADYUNFOCUS;
			else if(id == _ERROR_CONCENTRATION)
				return ERROR_CONCENTRATION;
			else if(id == _ERROR_NOTREALIZED)
				return ERROR_NOTREALIZED;
			else if(id == _ERROR_NOTENOUGHPP)
				return ERROR_NOTENOUGHPP;
			else if(id == _ERROR_PLRNOTFOUND)
				return ERROR_PLRNOTFOUND;
			else if(id == _ERROR_PERMISSIONS)
				return ERROR_PERMISSIONS;
			else if(id == _ERROR_PLAYERONLY)
				return ERROR_PLAYERONLY;
			else if(id == _ERROR_PLAYERNAMENEEDED)
				return ERROR_PLAYERNAMENEEDED;
			else if(id == _PK_THUNDER_MISS)
				return PK_THUNDER_MISS;
			else if(id == _ERROR_WANDNEEDED)
				return ERROR_WANDNEEDED;
			else if(id == _PLUGIN_DISABLED)
				return PLUGIN_DISABLED;
			else if(id == _ERROR_MAGNETTIMEOUT)
				return ERROR_MAGNETTIMEOUT;
			else if(id == _ERROR_STICKNEEDED)
				return ERROR_STICKNEEDED;
			else if(id == _ERROR_ALREADYWRITTEN)
				return ERROR_ALREADYWRITTEN;
			else if(id == _ERROR_NOMULTIPLE)
				return ERROR_NOMULTIPLE;
			else if(id == _ERROR_NOTAWAND)
				return ERROR_NOTAWAND;
			else if(id == _WAND_MADE)
				return WAND_MADE;
			
			//HP UP
			
			else if(id == _PK_HEALING)
				return PK_HEALING;
			else if(id == _PK_HEALING_A_DESC)
				return PK_HEALING_A_DESC;
			else if(id == _PK_HEALING_B_DESC)
				return PK_HEALING_B_DESC;
			else if(id == _PK_HEALING_Y_DESC)
				return PK_HEALING_Y_DESC;
			else if(id == _PK_HEALING_O_DESC)
				return PK_HEALING_O_DESC;
			
			else if(id == _PK_LIFEUP)
				return PK_LIFEUP;
			else if(id == _PK_LIFEUP_A_DESC)
				return PK_LIFEUP_A_DESC;
			else if(id == _PK_LIFEUP_B_DESC)
				return PK_LIFEUP_B_DESC;
			else if(id == _PK_LIFEUP_Y_DESC)
				return PK_LIFEUP_Y_DESC;
			else if(id == _PK_LIFEUP_O_DESC)
				return PK_LIFEUP_O_DESC;
					
			//ATTACKS
			else if(id == _PK_FIRE)
				return PK_FIRE;
			else if(id == _PK_FIRE_A_DESC)
				return PK_FIRE_A_DESC;
			else if(id == _PK_FIRE_B_DESC)
				return PK_FIRE_B_DESC;
			else if(id == _PK_FIRE_Y_DESC)
				return PK_FIRE_Y_DESC;
			else if(id == _PK_FIRE_O_DESC)
				return PK_FIRE_O_DESC;
			
			else if(id == _PK_FREEZE)
				return PK_FREEZE;
			else if(id == _PK_FREEZE_A_DESC)
				return PK_FREEZE_A_DESC;
			else if(id == _PK_FREEZE_B_DESC)
				return PK_FREEZE_B_DESC;
			else if(id == _PK_FREEZE_Y_DESC)
				return PK_FREEZE_Y_DESC;
			else if(id == _PK_FREEZE_O_DESC)
				return PK_FREEZE_O_DESC;
			
			else if(id == _PK_THUNDER)
				return PK_THUNDER;
			else if(id == _PK_THUNDER_A_DESC)
				return PK_THUNDER_A_DESC;
			else if(id == _PK_THUNDER_B_DESC)
				return PK_THUNDER_B_DESC;
			else if(id == _PK_THUNDER_Y_DESC)
				return PK_THUNDER_Y_DESC;
			else if(id == _PK_THUNDER_O_DESC)
				return PK_THUNDER_O_DESC;
			
			else if(id == _PK_ROCKIN)
				return PK_ROCKIN;
			else if(id == _PK_ROCKIN_A_DESC)
				return PK_ROCKIN_A_DESC;
			else if(id == _PK_ROCKIN_B_DESC)
				return PK_ROCKIN_B_DESC;
			else if(id == _PK_ROCKIN_Y_DESC)
				return PK_ROCKIN_Y_DESC;
			else if(id == _PK_ROCKIN_O_DESC)
				return PK_ROCKIN_O_DESC;
			
			else if(id == _PK_STARSTORM)
				return PK_STARSTORM;
			else if(id == _PK_STARSTORM_A_DESC)
				return PK_STARSTORM_A_DESC;
			else if(id == _PK_STARSTORM_B_DESC)
				return PK_STARSTORM_B_DESC;
			else if(id == _PK_STARSTORM_Y_DESC)
				return PK_STARSTORM_Y_DESC;
			else if(id == _PK_STARSTORM_O_DESC)
				return PK_STARSTORM_O_DESC;
			
			else if(id == _PK_FLASH)
				return PK_FLASH;
			else if(id == _PK_FLASH_A_DESC)
				return PK_FLASH_A_DESC;
			else if(id == _PK_FLASH_B_DESC)
				return PK_FLASH_B_DESC;
			else if(id == _PK_FLASH_Y_DESC)
				return PK_FLASH_Y_DESC;
			else if(id == _PK_FLASH_O_DESC)
				return PK_FLASH_O_DESC;
			
			else if(id == _PK_BRAINSHOCK)
				return PK_BRAINSHOCK;
			else if(id == _PK_BRAINSHOCK_A_DESC)
				return PK_BRAINSHOCK_A_DESC;
			else if(id == _PK_BRAINSHOCK_B_DESC)
				return PK_BRAINSHOCK_B_DESC;
			else if(id == _PK_BRAINSHOCK_Y_DESC)
				return PK_BRAINSHOCK_Y_DESC;
			else if(id == _PK_BRAINSHOCK_O_DESC)
				return PK_BRAINSHOCK_O_DESC;
			
			else if(id == _PK_PARALYSIS)
				return PK_PARALYSIS;
			else if(id == _PK_PARALYSIS_A_DESC)
				return PK_PARALYSIS_A_DESC;
			else if(id == _PK_PARALYSIS_B_DESC)
				return PK_PARALYSIS_B_DESC;
			else if(id == _PK_PARALYSIS_Y_DESC)
				return PK_PARALYSIS_Y_DESC;
			else if(id == _PK_PARALYSIS_O_DESC)
				return PK_PARALYSIS_O_DESC;
			
			else if(id == _PK_HYPNOSIS)
				return PK_HYPNOSIS;
			else if(id == _PK_HYPNOSIS_A_DESC)
				return PK_HYPNOSIS_A_DESC;
			else if(id == _PK_HYPNOSIS_B_DESC)
				return PK_HYPNOSIS_B_DESC;
			else if(id == _PK_HYPNOSIS_Y_DESC)
				return PK_HYPNOSIS_Y_DESC;
			else if(id == _PK_HYPNOSIS_O_DESC)
				return PK_HYPNOSIS_O_DESC;
			
			//Defenses/Assists
			
			else if(id == _PK_SHIELD)
				return PK_SHIELD;
			else if(id == _PK_SHIELD_A_DESC)
				return PK_SHIELD_A_DESC;
			else if(id == _PK_SHIELD_B_DESC)
				return PK_SHIELD_B_DESC;
			else if(id == _PK_SHIELD_Y_DESC)
				return PK_SHIELD_Y_DESC;
			else if(id == _PK_SHIELD_O_DESC)
				return PK_SHIELD_O_DESC;
			
			else if(id == _PK_MAGNET)
				return PK_MAGNET;
			else if(id == _PK_MAGNET_A_DESC)
				return PK_MAGNET_A_DESC;
			else if(id == _PK_MAGNET_B_DESC)
				return PK_MAGNET_B_DESC;
			else if(id == _PK_MAGNET_Y_DESC)
				return PK_MAGNET_Y_DESC;
			else if(id == _PK_MAGNET_O_DESC)
				return PK_MAGNET_O_DESC;
			
			else if(id == _PK_PSISHIELD)
				return PK_PSISHIELD;
			else if(id == _PK_PSISHIELD_A_DESC)
				return PK_PSISHIELD_A_DESC;
			else if(id == _PK_PSISHIELD_B_DESC)
				return PK_PSISHIELD_B_DESC;
			else if(id == _PK_PSISHIELD_Y_DESC)
				return PK_PSISHIELD_Y_DESC;
			else if(id == _PK_PSISHIELD_O_DESC)
				return PK_PSISHIELD_O_DESC;
			
			else if(id == _PK_OFFENSEUP)
				return PK_OFFENSEUP;
			else if(id == _PK_OFFENSEUP_A_DESC)
				return PK_OFFENSEUP_A_DESC;
			else if(id == _PK_OFFENSEUP_B_DESC)
				return PK_OFFENSEUP_B_DESC;
			else if(id == _PK_OFFENSEUP_Y_DESC)
				return PK_OFFENSEUP_Y_DESC;
			else if(id == _PK_OFFENSEUP_O_DESC)
				return PK_OFFENSEUP_O_DESC;
			
			else if(id == _PK_DEFENSEDN)
				return PK_DEFENSEDN;
			else if(id == _PK_DEFENSEDN_A_DESC)
				return PK_DEFENSEDN_A_DESC;
			else if(id == _PK_DEFENSEDN_B_DESC)
				return PK_DEFENSEDN_B_DESC;
			else if(id == _PK_DEFENSEDN_Y_DESC)
				return PK_DEFENSEDN_Y_DESC;
			else if(id == _PK_DEFENSEDN_O_DESC)
				return PK_DEFENSEDN_O_DESC;
			
			else if(id == _PK_GROUND)
				return PK_GROUND;
			else if(id == _PK_GROUND_A_DESC)
				return PK_GROUND_A_DESC;
			
			else if(id == _PK_LOVE)
				return PK_LOVE;
			else if(id == _PK_LOVE_A_DESC)
				return PK_LOVE_A_DESC;
			else if(id == _PK_LOVE_B_DESC)
				return PK_LOVE_B_DESC;
			else if(id == _PK_LOVE_Y_DESC)
				return PK_LOVE_Y_DESC;
			else if(id == _PK_LOVE_O_DESC)
				return PK_LOVE_O_DESC;
			
			else if(id == _PK_BEAM)
				return PK_BEAM;
			else if(id == _PK_BEAM_A_DESC)
				return PK_BEAM_A_DESC;
			else if(id == _PK_BEAM_B_DESC)
				return PK_BEAM_B_DESC;
			else if(id == _PK_BEAM_Y_DESC)
				return PK_BEAM_Y_DESC;
			else if(id == _PK_BEAM_O_DESC)
				return PK_BEAM_O_DESC;
			
			else if(id == _PK_REFRESH)
				return PK_REFRESH;
			else if(id == _PK_REFRESH_A_DESC)
				return PK_REFRESH_A_DESC;
			
			else if(id == _PK_PSIBLOCK)
				return PK_PSIBLOCK;
			else if(id == _PK_PSIBLOCK_A_DESC)
				return PK_PSIBLOCK_A_DESC;

			else if(id == _PK_SHIELDOFF)
				return PK_SHIELDOFF;
			else if(id == _PK_SHIELDOFF_A_DESC)
				return PK_SHIELDOFF_A_DESC;
			
			else if(id == _PK_DARKNESS)
				return PK_DARKNESS;
			else if(id == _PK_DARKNESS_A_DESC)
				return PK_DARKNESS_A_DESC;
			
			else if(id == _WAND_POWER_ALPHA)
				return WAND_POWER_ALPHA;
			else if(id == _WAND_POWER_BETA)
				return WAND_POWER_BETA;
			else if(id == _WAND_POWER_GAMMA)
				return WAND_POWER_GAMMA;
			else if(id == _WAND_POWER_EPSILON)
				return WAND_POWER_EPSILON;
			else if(id == _WAND_POWER_OMEGA)
				return WAND_POWER_OMEGA;
			
			else
				throw new LanguageIdNotFoundException("No id " + id + " found. Maybe language file is in wrong format?");
		}
		catch(NullPointerException npe)
		{
			// Reports the same message as an unmatched id, so callers see one exception type and
			// one text whichever way the lookup failed.
			throw new LanguageIdNotFoundException("No id " + id + " found. Maybe language file is in wrong format?");
		}
	}
	
	/**
	 * Gives callers a lookup that never throws. An unknown id or any exception from getString
	 * becomes an empty string, so a caller cannot tell a missing id from text that is really
	 * empty. A known id whose field was never assigned still comes back as null, because no
	 * exception is raised on that path.
	 */
	public String getText(int id)
	{
		try 
		{
			// Delegates all matching to getString; this method adds only the exception handling.
			return getString(id);
		} 
		catch(NullPointerException npe)
		{
			// Each of the three handlers returns the same empty string, so their order changes
			// nothing observable.
			return "";
		}
		catch (LanguageIdNotFoundException e) 
		{
			return "";
		}
		catch (Exception e) 
		{
			// Also absorbs any other runtime exception, so nothing from getString propagates out
			// of this method.
			return "";
		}
	}
	
	/**
	 * Turns an attack number and a level into a description id by slot arithmetic rather than by
	 * name. The attack number is treated as 1-based, with 1 selecting the slot at _PK_HEALING, and
	 * the level as 0 to 3 for descriptions A, B, Y and O. A level of -1 yields the attack's name
	 * and a level of 4 runs into the next attack's name, so callers must keep level within 0 to 3.
	 */
	public String getPKDescription(int attack, int level)
	{
		try {
			// Worked example: attack 3, level 2 gives 128 + 3 + 10 = 141, which is
			// _PK_FIRE_Y_DESC. Attack 17, level 1 gives 128 + 2 + 80 = 210, a gap in Ground's
			// slot, so getString throws.
			return getString(_PK_HEALING + (level+1) + ((attack-1)*5));
		} catch (LanguageIdNotFoundException e) {
			// A gap id or an out-of-range attack prints the stack trace and falls through to an
			// empty string instead of propagating. An id that exists but whose field is null still
			// returns null from the try.
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Maps PSIAttack constants straight to name fields, bypassing getString and its ids, so it
	 * never throws. Its result matches getString of the slot base only when PSIAttack numbering
	 * lines up with the five-wide slots that getPKDescription assumes. The returned field may
	 * itself be null if it was never assigned.
	 */
	public String getPKName(int attack)
	{
		// Branches are tested in order and the first equal PSIAttack constant wins.
		if(attack == PSIAttack.HEALING)
			return PK_HEALING;
		else if(attack == PSIAttack.LIFEUP)
			return PK_LIFEUP;
		else if(attack == PSIAttack.FIRE)
			return PK_FIRE;
		else if(attack == PSIAttack.FREEZE)
			return PK_FREEZE;
		else if(attack == PSIAttack.THUNDER)
			return PK_THUNDER;
		else if(attack == PSIAttack.ROCKIN)
			return PK_ROCKIN;
		else if(attack == PSIAttack.STARSTORM)
			return PK_STARSTORM;
		else if(attack == PSIAttack.FLASH)
			return PK_FLASH;
		else if(attack == PSIAttack.BRAINSHOCK)
			return PK_BRAINSHOCK;
		else if(attack == PSIAttack.PARALYSIS)
			return PK_PARALYSIS;
		else if(attack == PSIAttack.HYPNOSIS)
			return PK_HYPNOSIS;
		else if(attack == PSIAttack.SHIELD) 
			return PK_SHIELD;
		else if(attack == PSIAttack.MAGNET)
			return PK_MAGNET;
		else if(attack == PSIAttack.PSISHIELD)
			return PK_PSISHIELD;
		else if(attack == PSIAttack.OFFENSEUP)
			return PK_OFFENSEUP;
		else if(attack == PSIAttack.DEFENSEDN)
			return PK_DEFENSEDN;
		else if(attack == PSIAttack.GROUND)
			return PK_GROUND;
		else if(attack == PSIAttack.LOVE)
			return PK_LOVE;
		else if(attack == PSIAttack.BEAM)
			return PK_BEAM;
		else if(attack == PSIAttack.REFRESH)
			return PK_REFRESH;
		else if(attack == PSIAttack.PSIBLOCK)
			return PK_PSIBLOCK;
		else if(attack == PSIAttack.SHIELDOFF)
			return PK_SHIELDOFF;
		else if(attack == PSIAttack.DARKNESS)
			return PK_DARKNESS;
		// Reached when attack matches none of the PSIAttack constants above, including any wand
		// power value; callers get null here, not an empty string as from getText.
		return null;
	}
	
}
