/*
 * Plug-in entry point: on enable it makes sure plugins/Blacksmith/Blacksmith.properties exists,
 * then registers one BlacksmithListener for player interaction and an inline block listener for
 * block breaks. Each break goes to that same BlacksmithListener, which gets the block's world and
 * then SetAnvilsFromFile and RemoveAnvil in that order.
 */
package me.pridadex.plugins.blacksmith;

import java.io.File;
import java.io.FileOutputStream;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Blacksmith extends JavaPlugin{

	final BlacksmithListener playerListener = new BlacksmithListener();
	final BlockListener blockListener = new BlockListener(){
		public void onBlockBreak(BlockBreakEvent event){
			playerListener.world = event.getBlock().getWorld();
			playerListener.SetAnvilsFromFile();
			playerListener.RemoveAnvil(event.getBlock().getLocation());
		}
	};

	public void onEnable(){
		//Create the properties file that WriteAnvilLocations loads before it writes.
		File file = new File("plugins/Blacksmith/Blacksmith.properties");
		// An existing file is left alone, so anvils saved before a restart are kept; a failed
		// write is only printed and the listeners are still registered.
		if (!file.exists()){
			try{
				file.getParentFile().mkdirs();
				FileOutputStream outputStream = new FileOutputStream(file);
				outputStream.write("AnvilLocations=\n".getBytes());
				outputStream.close();
			}
			catch (Exception e){
				System.err.println("Error: " + e.getMessage());
			}
		}
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_BREAK, blockListener, Event.Priority.Normal, this);
	}

	public void onDisable(){}
}
