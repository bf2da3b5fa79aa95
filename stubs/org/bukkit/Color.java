// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit;

public final class Color {
	public static final Color WHITE = fromRGB(0xFFFFFF), SILVER = fromRGB(0xC0C0C0), GRAY = fromRGB(0x808080),
		BLACK = fromRGB(0), RED = fromRGB(0xFF0000), MAROON = fromRGB(0x800000), YELLOW = fromRGB(0xFFFF00),
		OLIVE = fromRGB(0x808000), LIME = fromRGB(0x00FF00), AQUA = fromRGB(0x00FFFF), TEAL = fromRGB(0x008080),
		BLUE = fromRGB(0x0000FF), NAVY = fromRGB(0x000080), FUCHSIA = fromRGB(0xFF00FF), ORANGE = fromRGB(0xFFA500);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int rgb) {
		return new Color(rgb);
	}
}
