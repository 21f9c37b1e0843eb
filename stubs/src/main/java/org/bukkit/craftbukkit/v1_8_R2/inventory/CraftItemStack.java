// Stand-in of the 1.8 server: the Bukkit view of a v1_8_R2 game item stack.
package org.bukkit.craftbukkit.v1_8_R2.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack extends ItemStack {

	private final net.minecraft.server.v1_8_R2.ItemStack handle;

	private CraftItemStack(net.minecraft.server.v1_8_R2.ItemStack handle) {
		super(handle.item);
		this.handle = handle;
	}

	/**
	 * Makes a stack for AIR, where CraftBukkit returns null.
	 */
	public static net.minecraft.server.v1_8_R2.ItemStack asNMSCopy(ItemStack item) {
		return new net.minecraft.server.v1_8_R2.ItemStack(item, item instanceof CraftItemStack ? ((CraftItemStack) item).handle : null);
	}

	public static CraftItemStack asCraftMirror(net.minecraft.server.v1_8_R2.ItemStack stack) {
		return new CraftItemStack(stack);
	}

	@Override
	public String toString() {
		return super.toString() + " HideFlags=" + (handle.hasTag() && handle.getTag().getBoolean("HideFlags"));
	}
}
