/*
 * Builds the v1_8_R1 result. It adds lore to the caller's stack, copies that stack into a game
 * stack, sets HideFlags on its tag and wraps it as a CraftItemStack.
 */
package com.draralin.betterenchants;

import net.minecraft.server.v1_8_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/** R3 for v1_8_R1 servers. */
public class R1 extends Enchant {

    public R1(Main main, ItemStack item) {
    	plugin = main;
    	result = item;
    	if(item == null) return;
		if(item.getType().equals(Material.AIR)) return;
		if(item.getEnchantments().isEmpty()) return;
		net.minecraft.server.v1_8_R1.ItemStack nmsStack = CraftItemStack.asNMSCopy(item);
		// A stack that already carries the flag is left alone, so a second pass appends no
		// duplicate lines.
		if(nmsStack.hasTag() && nmsStack.getTag().getBoolean("HideFlags")) return;
    	
    	addLore(item);
		
		net.minecraft.server.v1_8_R1.ItemStack stack = CraftItemStack.asNMSCopy(item);
		NBTTagCompound tag = null;
		if (stack.hasTag()) {
		  tag = stack.getTag();
		} else {
		  tag = new NBTTagCompound();
		}
		tag.setBoolean("HideFlags", true);
		stack.setTag(tag);
		result = CraftItemStack.asCraftMirror(stack);
    }
}
