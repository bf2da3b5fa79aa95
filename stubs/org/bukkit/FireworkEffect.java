// Stand-in for Bukkit (the Minecraft 1.8 server API): only the members that PKSpigot, its start and its tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final Builder built;

	private FireworkEffect(Builder built) {
		this.built = built;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private boolean flicker, trail;
		private Type type = Type.BALL;
		private final List<Color> colors = new ArrayList<Color>(), fades = new ArrayList<Color>();

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder withFade(Color color) {
			fades.add(color);
			return this;
		}

		/**
		 * This builds even with no colour added, unlike Bukkit, which throws IllegalStateException
		 * for an effect without any colour.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(this);
		}
	}
}
