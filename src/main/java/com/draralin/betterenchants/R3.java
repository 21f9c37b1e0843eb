package com.draralin.betterenchants;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * Builds a stack whose enchantments are listed as gray lore lines and which carries the HideFlags
 * tag. get() returns the outcome.
 */
public class R3 extends Enchant {

    public R3(Main main, ItemStack item) {
    	//add lore lines for all current enchantments using vanilla names
    	plugin = main;
    	// This is set before the early returns, so get() hands back the input itself for null, air,
    	// unenchanted or already-tagged items.
    	result = item;
    	if(item == null) return;
		if(item.getType().equals(Material.AIR)) return;
		if(item.getEnchantments().isEmpty()) return;
		// items already processed carry the HideFlags tag
		net.minecraft.server.v1_8_R3.ItemStack nmsStack = CraftItemStack.asNMSCopy(item);
		// asNMSCopy works on a copy, so this check leaves the item alone. A missing HideFlags key
		// reads as false.
		if(nmsStack.hasTag() && nmsStack.getTag().getBoolean("HideFlags")) return;
    	
    	addLore(item);
		
		// The tag goes on an NMS copy taken after the new lore was set, so the copy carries both.
		net.minecraft.server.v1_8_R3.ItemStack stack = CraftItemStack.asNMSCopy(item);
		NBTTagCompound tag = null;
		if (stack.hasTag()) {
		  tag = stack.getTag();
		} else {
		  tag = new NBTTagCompound();
		}
		// Stored as 1, HideFlags hides the built-in enchantment list so the lore lines stand in
		// for it. It also marks the item as processed for the check at the top.
		tag.setBoolean("HideFlags", true);
		stack.setTag(tag);
		// result is now the tagged stack, not the input item.
		result = CraftItemStack.asCraftMirror(stack);
    }
}
