/*
 * Plugin entry point that registers itself as an event listener and loads its default config on
 * enable. On a player interaction it runs the held item through the handler class matching the
 * server's package revision and puts the returned item back in hand. On inventory open it does the
 * same for every main inventory slot, then for every armor slot. When the revision matches no
 * case, items are written back unchanged.
 */
package com.draralin.betterenchants;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		    
		registerEvents();
		registerConfig();
		    
		logger.info(pdfFile.getName() + " has been enabled! (V." + pdfFile.getVersion()+")");
	}
	    
	@Override
	public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdfFile.getName() + " has been disabled!");
	}
	    
	public void registerEvents(){
		PluginManager pm = this.getServer().getPluginManager();
		// The plugin is passed both as the listener and as the owning plugin, so its @EventHandler
		// methods below receive events.
		pm.registerEvents(this, this);
	}
	
	private void registerConfig(){
		// Keys in the bundled default config that the loaded config lacks are filled in from the
		// defaults.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	    
	
	// Server package revision suffix, e.g. "R3" for v1_8_R3
	public String getVersion(){
	    // For a server class in package org.bukkit.craftbukkit.v1_8_R3, element 3 of the split is
	    // "v1_8_R3", and stripping "v1_8_" leaves "R3".
	    String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	    version = version.replace("v1_8_", "");
        return version;
	}
	
	@EventHandler
	public void onPlayerInteract (PlayerInteractEvent e){
    	Player p = e.getPlayer();
    	ItemStack item = p.getItemInHand();
    	ItemStack result = item;
    	// There is no default case, so on an unrecognised revision result stays the original item.
    	switch (getVersion()){
    	case "R1":{
    		R1 enchant = new R1(this, item);
    		result = enchant.get();
       		break;
    	}
    	case "R2":{
    		R2 enchant = new R2(this, item);
    		result = enchant.get();
       		break;
    	}
    	case "R3":{
    		R3 enchant = new R3(this, item);
    		result = enchant.get();
    		break;
    	}
    	}
    	// The hand is written back even when result is the same item.
    	p.setItemInHand(result);
	}
	
	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent e){
		// InventoryOpenEvent reports a HumanEntity, so only Player owners are processed.
		if(!(e.getPlayer() instanceof Player)) return;
		
		Player p = (Player) e.getPlayer();
		ArrayList<ItemStack> newContents = new ArrayList<>();
		// Every slot is added to the list, so setContents writes each result back to the slot it
		// came from.
		for(ItemStack stack : p.getInventory().getContents()){
			ItemStack result = stack;
	    	switch (getVersion()){
	    	case "R1":{
	    		R1 enchant = new R1(this, stack);
	    		result = enchant.get();
	       		break;
	    	}
	    	case "R2":{
	    		R2 enchant = new R2(this, stack);
	    		result = enchant.get();
	       		break;
	    	}
	    	case "R3":{
	    		R3 enchant = new R3(this, stack);
	    		result = enchant.get();
	    		break;
	    	}
	    	}
			newContents.add(result);
		}
		p.getInventory().setContents(newContents.toArray(new ItemStack[newContents.size()]));
		
		ArrayList<ItemStack> newArmor = new ArrayList<>();
		for(ItemStack stack : p.getInventory().getArmorContents()){
			ItemStack result = stack;
	    	switch (getVersion()){
	    	case "R1":{
	    		R1 enchant = new R1(this, stack);
	    		result = enchant.get();
	       		break;
	    	}
	    	case "R2":{
	    		R2 enchant = new R2(this, stack);
	    		result = enchant.get();
	       		break;
	    	}
	    	case "R3":{
	    		R3 enchant = new R3(this, stack);
	    		result = enchant.get();
	    		break;
	    	}
	    	}
			newArmor.add(result);
		}
		p.getInventory().setArmorContents(newArmor.toArray(new ItemStack[newArmor.size()]));
	}
}
