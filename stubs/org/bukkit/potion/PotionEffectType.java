// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, CONFUSION, DAMAGE_RESISTANCE, HUNGER, INCREASE_DAMAGE, JUMP, POISON, REGENERATION, SLOW, WEAKNESS, WITHER
}
