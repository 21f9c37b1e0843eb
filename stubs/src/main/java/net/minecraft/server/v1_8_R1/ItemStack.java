// Stand-in of the 1.8 server: a v1_8_R1 game item stack and its tag.
package net.minecraft.server.v1_8_R1;

public final class ItemStack {

	public final org.bukkit.inventory.ItemStack item;
	private NBTTagCompound tag;

	/**
	 * The server's class has no constructor taking a Bukkit stack.
	 */
	public ItemStack(org.bukkit.inventory.ItemStack item, ItemStack from) {
		this.item = new org.bukkit.inventory.ItemStack(item);
		if (from != null && from.tag != null) {
			tag = new NBTTagCompound();
			tag.map.putAll(from.tag.map);
		}
	}

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
