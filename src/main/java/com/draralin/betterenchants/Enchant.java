/*
 * Turns the enchantments on a Bukkit item stack into readable lore lines, and holds the stack that
 * a revision-specific subclass hands back. A subclass constructor fills plugin and result, calls
 * addLore on the incoming stack, and then stores its own copy in result, which callers read
 * through get. addLore walks the stack's enchantment map and maps each internal name to a display
 * name. It appends one gray line per match. The level is written by RomanNumerals when the
 * plugin's "numerals" option is true, and as digits otherwise. RomanNumerals builds each numeral
 * out of repeat.
 */
package com.draralin.betterenchants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** The part of R1, R2 and R3 that no revision changes. */
public abstract class Enchant {

    /**
     * The plugin whose config supplies the "numerals" option. It starts null, so a subclass must
     * set it before calling addLore, or the first matched enchantment throws a
     * NullPointerException at plugin.getConfig().
     */
    Main plugin = null;
    /**
     * The stack handed out by get. R1 and R2 set it to the incoming stack first, so every early
     * return gives that stack back as it came. They replace it only once the lore and the flag are
     * in place.
     */
    ItemStack result = null;
	
    /**
     * Edits the given stack in place: lore lines go into its meta, which is written back at the
     * end. The stack must not be null, because hasItemMeta is called on it at once. R1 and R2 rule
     * out null, AIR and an empty enchantment map before calling.
     */
    void addLore(ItemStack item){
    	ItemMeta meta = null;
    	// A stack without meta gets a fresh one for its type from the server's item factory, so
    	// the lore has somewhere to go. Changes reach the stack only through the setItemMeta call
    	// at the end.
    	if(item.hasItemMeta()) meta = item.getItemMeta();
    	else meta = Bukkit.getItemFactory().getItemMeta(item.getType());
        List<String> lore = null;
        // Existing lore is kept, and the enchantment lines are appended after it in the map's
        // iteration order.
        if (meta.hasLore()) {
            lore = meta.getLore();
        } else {
            lore = new ArrayList<String>();
        }

		// Each entry adds at most one line, so the lore grows by one line per recognised
		// enchantment, in the map's own order. The chosen branch reads the level from the map
		// again.
		for(Enchantment enchantment : item.getEnchantments().keySet()){
			// Bukkit's toString gives a form like "Enchantment[id, DAMAGE_ALL]". The part after
			// the comma, with spaces and the bracket removed, is "DAMAGE_ALL".
			String enchantName = enchantment.toString().split(",")[1].replace(" ", "").replace("]", "");
			// Matching uses contains, so branch order matters. ARROW_KNOCKBACK is tested before
			// KNOCKBACK, which it contains. A name matching no branch gets no lore line. The
			// "numerals" option picks Roman levels (3 becomes "III") over plain digits.
			if(enchantName.contains("ARROW_INFINITE")){
				// Every branch has this shape: the gray prefix, which the ChatColor constant turns
				// into the §7 code when joined to a string, then the display name, a space and the
				// level. With "numerals" true, level 3 gives "Power III", and with it false,
				// "Power 3". A level of 0 gives an empty numeral, so the Roman form ends in a bare
				// space, as in "Flame ".
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Infinity "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Infinity "+item.getEnchantments().get(enchantment));	
			} else if(enchantName.contains("ARROW_DAMAGE")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Power "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Power "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("ARROW_FIRE")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Flame "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Flame "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("ARROW_KNOCKBACK")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Punch "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Punch "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("DAMAGE_ALL")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Sharpness "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Sharpness "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("DAMAGE_ARTHROPODS")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Bane of Arthropods "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Bane of Arthropods "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("DAMAGE_UNDEAD")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Smite "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Smite "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("DEPTH_STRIDER")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Depth Strider "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Depth Strider "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("DIG_SPEED")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Efficiency "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Efficiency "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("DURABILITY")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Unbreaking "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Unbreaking "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("FIRE_ASPECT")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Fire Aspect "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Fire Aspect "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("FROST_WALKER")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Frost Walker "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Frost Walker "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("KNOCKBACK")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Knockback "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Knockback "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("LOOT_BONUS_BLOCKS")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Fortune "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Fortune "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("LOOT_BONUS_MOBS")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Looting "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Looting "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("LUCK")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Luck of the Sea "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Luck of the Sea "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("LURE")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Lure "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Lure "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("MENDING")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Mending "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Mending "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("OXYGEN")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Respiration "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Respiration "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("PROTECTION_ENVIRONMENTAL")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Protection "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Protection "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("PROTECTION_EXPLOSIONS")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Blast Protection "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Blast Protection "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("PROTECTION_FALL")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Feather Falling "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Feather Falling "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("PROTECTION_FIRE")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Fire Protection "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Fire Protection "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("PROTECTION_PROJECTILE")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Projectile Protection "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Projectile Protection "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("SILK_TOUCH")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Silk Touch "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Silk Touch "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("THORNS")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Thorns "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Thorns "+item.getEnchantments().get(enchantment));
			} else if(enchantName.contains("WATER_WORKER")){
				if(plugin.getConfig().getBoolean("numerals"))lore.add(ChatColor.GRAY+"Aqua Affinity "+RomanNumerals(item.getEnchantments().get(enchantment)));
				else lore.add(ChatColor.GRAY+"Aqua Affinity "+item.getEnchantments().get(enchantment));
			}
		} 
		// The list is written back even when no branch matched. For a stack that had no lore
		// before, that leaves an empty lore list rather than none.
		meta.setLore(lore);
		// This also changes the caller's stack, but that stack never gets the HideFlags tag. Only
		// the stack returned by get() is marked.
		item.setItemMeta(meta);
    }
	
	/**
	 * Hands back result as the constructor left it: the incoming stack itself when it was skipped,
	 * otherwise the new flagged stack.
	 */
	public ItemStack get(){
    	return this.result;
    }
	
    /**
     * This is a greedy conversion where each entry takes as many of its value as fit, largest
     * first. It relies on LinkedHashMap keeping insertion order. For example, 14 gives X with 4
     * left, then IV, for "XIV". Zero or negative levels give an empty string.
     */
    public String RomanNumerals(int number){
        final LinkedHashMap<String, Integer> roman_numerals = new LinkedHashMap<String, Integer>();
        roman_numerals.put("M", 1000);
        roman_numerals.put("CM", 900);
        roman_numerals.put("D", 500);
        roman_numerals.put("CD", 400);
        roman_numerals.put("C", 100);
        roman_numerals.put("XC", 90);
        roman_numerals.put("L", 50);
        roman_numerals.put("XL", 40);
        roman_numerals.put("X", 10);
        roman_numerals.put("IX", 9);
        roman_numerals.put("V", 5);
        roman_numerals.put("IV", 4);
        roman_numerals.put("I", 1);
        
        // Levels above 3999 have no larger symbol, so M just repeats: 5000 / 1000 = 5 gives
        // "MMMMM".
        String res = "";
        for(Map.Entry<String, Integer> entry : roman_numerals.entrySet()){
            // A value larger than the remainder gives 0 matches and adds nothing.
            int matches = number/entry.getValue();
            res += repeat(entry.getKey(), matches);
            number = number % entry.getValue();
        }
        return res;
    } 

    /**
     * A count of zero or less gives an empty string, and null text gives null.
     */
    public String repeat(String text, int count){
        if (text == null) {
            return null;
        }
    
        // For ("X", 3) the loop appends three times and gives "XXX". RomanNumerals passes only its
        // literal keys, so it never reaches the null branch above.
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < count; index++) {
            sb.append(text);
        }
        return sb.toString();
    }

}
