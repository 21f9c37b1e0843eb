/*
 * Does for v1_8_R2 servers what R1 does for v1_8_R1. It skips null, AIR, unenchanted and already
 * flagged stacks, and otherwise adds lore, flags a game copy and wraps it.
 */
package com.draralin.betterenchants;

import net.minecraft.server.v1_8_R2.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/** R3 for v1_8_R2 servers. */
public class R2 extends Enchant {

    public R2(Main main, ItemStack item) {
    	plugin = main;
    	result = item;
    	if(item == null) return;
		if(item.getType().equals(Material.AIR)) return;
		if(item.getEnchantments().isEmpty()) return;
		net.minecraft.server.v1_8_R2.ItemStack nmsStack = CraftItemStack.asNMSCopy(item);
		if(nmsStack.hasTag() && nmsStack.getTag().getBoolean("HideFlags")) return;
    	
    	addLore(item);
		
		// Copying after addLore puts the new lore lines on the copy as well.
		net.minecraft.server.v1_8_R2.ItemStack stack = CraftItemStack.asNMSCopy(item);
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
