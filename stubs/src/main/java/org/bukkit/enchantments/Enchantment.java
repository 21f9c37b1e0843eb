// Stand-in of the 1.8 server: the 1.8 enchantments, numbered in order.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {

	private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

	static {
		String[] names = ("PROTECTION_ENVIRONMENTAL PROTECTION_FIRE PROTECTION_FALL PROTECTION_EXPLOSIONS"
				+ " PROTECTION_PROJECTILE OXYGEN WATER_WORKER THORNS DEPTH_STRIDER DAMAGE_ALL DAMAGE_UNDEAD"
				+ " DAMAGE_ARTHROPODS KNOCKBACK FIRE_ASPECT LOOT_BONUS_MOBS DIG_SPEED SILK_TOUCH DURABILITY"
				+ " LOOT_BONUS_BLOCKS ARROW_DAMAGE ARROW_KNOCKBACK ARROW_FIRE ARROW_INFINITE LUCK LURE").split(" ");
		// Ids here run 0 to 24 in list order, unlike 1.8, where DAMAGE_ALL is 16, not 9.
		for (int id = 0; id < names.length; id++) {
			BY_NAME.put(names[id], new Enchantment(id, names[id]) {
			});
		}
	}

	private final int id;
	private final String name;

	private Enchantment(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}

	@Override
	public String toString() {
		return "Enchantment[" + id + ", " + name + "]";
	}
}
