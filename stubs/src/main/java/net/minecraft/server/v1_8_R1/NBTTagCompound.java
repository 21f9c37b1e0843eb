// Stand-in of the 1.8 server: a v1_8_R1 compound tag.
package net.minecraft.server.v1_8_R1;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

	/**
	 * Bytes only, unlike the server's compound, which holds any tag.
	 */
	final Map<String, Byte> map = new HashMap<>();

	public void setBoolean(String key, boolean value) {
		map.put(key, (byte) (value ? 1 : 0));
	}

	public boolean getBoolean(String key) {
		return map.getOrDefault(key, (byte) 0) != 0;
	}
}
