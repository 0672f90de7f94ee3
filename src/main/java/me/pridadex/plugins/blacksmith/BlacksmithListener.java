/*
 * Turns iron blocks into anvils and repairs damaged tools, bows and armor at them, paying with
 * materials taken from the player's inventory. A click with a blaze rod on an unregistered iron
 * block adds its location to the anvils list and saves the list. A click on a registered anvil
 * with a damaged item runs one of three repair branches: tools, armor or bows. The item is
 * classified by getToolMaterial and getTool, priced with getMaterial, getNumMaterial and
 * getMaxDurability, and paid for with removeItem. Anvil locations are held in a properties file
 * and reloaded into the list before every iron-block check, so the file is the lasting record.
 */
package me.pridadex.plugins.blacksmith;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class BlacksmithListener  extends PlayerListener{
    
	/**
	 * Registered anvil locations. SetAnvilsFromFile replaces the whole list, so any entry that is
	 * not saved with WriteAnvilLocations is gone by the next interaction.
	 */
	ArrayList<Location> anvils = new ArrayList<Location>();
	/**
	 * Set from the player on every block interaction, before SetAnvilsFromFile runs. File entries
	 * store no world, so every loaded location is given this one.
	 */
	World world;
	
	public BlacksmithListener(){}
	
	   public void onPlayerInteract (PlayerInteractEvent event) {
	        
	        Player player = event.getPlayer();     
	        // Interactions without a clicked block are ignored, so target is never null below.
	        if (!event.hasBlock()) {
	        	return;
	        }
	        
	        Block target = event.getClickedBlock(); 
	        ItemStack item = event.getItem(); 
	        world = player.getWorld();
	        
	        if (target.getType().equals(Material.IRON_BLOCK)){
	        	// An empty hand has nothing to register or repair.
	        	if(item == null) return;
	        	// Returns "NO TOOL" for unknown items, which getMaterial turns into AIR.
	        	String sMaterial = getToolMaterial(item);
	        	Material material = getMaterial(sMaterial); 
	        	String tool = getTool(item);
	        	// The enchantments are captured before the item is changed and added back after
	        	// its durability is reset.
	        	Map enchantments = item.getEnchantments();
				Boolean isArmor = false;
				PlayerInventory inventory = player.getInventory();		
	        	
	        	Location location = target.getLocation();
	        	// Reloads the list from the file on each iron-block interaction, using the world
	        	// set above.
	        	SetAnvilsFromFile();
	        	// A match needs the same world and coordinates. Block locations are whole numbers,
	        	// so values written as doubles and read back from the file compare equal.
	        	Boolean atAnvil = CheckForAnvil(location);
	        	
	        	// atAnvil was computed before this add, so after a blaze rod registers an anvil
	        	// the next line still returns; a rod never starts a repair on the same click.
	        	if (item.getType().equals(Material.BLAZE_ROD) && !atAnvil)
	    		{
	        		anvils.add(location);
	        		WriteAnvilLocations();
	        		player.sendMessage(ChatColor.GOLD + "Anvil created");
	        	}
	        	if (!atAnvil) return;
	        	if (tool.equalsIgnoreCase("NO TOOL")){
	        		player.sendMessage(ChatColor.RED + "This is not a tool.");
	        		return;
	        	}
				// Durability counts damage taken, so 0 means the item is undamaged. The bow
				// message leaves out the material because sMaterial is "bow" there.
				if (item.getDurability() == 0){
					if (!tool.equalsIgnoreCase("bow")){
						player.sendMessage(ChatColor.GREEN + "This " + sMaterial + " " + tool + " does not need repaired.");
					} else{
						player.sendMessage(ChatColor.GREEN + "This does not need repaired.");
					}
					return;
				}
				
				if (tool.equalsIgnoreCase("helmet") || tool.equalsIgnoreCase("chestplate") || tool.equalsIgnoreCase("leggings") || tool.equalsIgnoreCase("boots")){
					isArmor = true;
				}
				// Tools cost one unit of material whatever the damage, and they are restored to
				// full.
				if(!isArmor && !tool.equalsIgnoreCase("bow"))
				{	
					if(enchantments.isEmpty())
					{
		        		if (inventory.contains(material)){
		        			// AIR entries have their counts set to zero inside removeItem, so only
		        			// one unit of the material is taken.
		        			removeItem(inventory, material, Material.AIR, Material.AIR, 1, 0, 0);
		        			item.setDurability((short) 0);
		        			player.setItemInHand(item);
		        			player.sendMessage(ChatColor.GREEN + "Your " + sMaterial + " " + tool +  " has been repaired.");
		        			return;
		        		}else{
		        			player.sendMessage(ChatColor.RED + "You do not have enough " + sMaterial + ".");
		        			return;
		        		}
					}
					else
					{
		        		// An enchanted tool costs one extra blaze powder. The failure branches
		        		// test the combined case before the single ones, so the message names
		        		// everything that is missing.
		        		if (inventory.contains(material) && inventory.contains(Material.BLAZE_POWDER)){
		    				removeItem(inventory, material, Material.BLAZE_POWDER, Material.AIR, 1, 1, 0);
		        			item.setDurability((short) 0);
		        			item.addEnchantments(enchantments);
		        			player.setItemInHand(item);
		        			player.sendMessage(ChatColor.GREEN + "Your " + sMaterial + " " + tool + " has been repaired.");
		        			return;
		    			}else if(!inventory.contains(material) && !inventory.contains(Material.BLAZE_POWDER)){
		    				player.sendMessage(ChatColor.RED + "You do not have enough blaze powder or " +  sMaterial + ".");
		    				return;
		    			}else if(!inventory.contains(Material.BLAZE_POWDER)){
		    				player.sendMessage(ChatColor.RED + "You do not have enough blaze powder.");
		    				return;
		    			}else if(!inventory.contains(material)){
		    				player.sendMessage(ChatColor.RED + "You do not have enough " + sMaterial + ".");
		    				return;
		    			}
					}
				}
				else if(isArmor)
				{
					// Armor repairs restore half of the maximum durability, per repair. Example
					// for an iron chestplate: 3 ingots, max 242, so 121 is restored. Damage 200
					// becomes 79, and damage 100 becomes -21, which is clamped to 0.
					int numMaterial = getNumMaterial(tool);
					// The int cast truncates toward zero after the subtraction.
					int newDurability = (int) (item.getDurability() - (getMaxDurability(tool, sMaterial) * 0.50));
					if (newDurability < 0){
						newDurability = 0;
					}
					
		        	if(!enchantments.isEmpty()){
		        		// The success test needs at least numMaterial of the material, while the
		        		// failure tests below only check whether any is present.
		        		if (inventory.contains(material, numMaterial) && inventory.contains(Material.BLAZE_POWDER)){
		        			removeItem(inventory, material, Material.BLAZE_POWDER, Material.AIR, numMaterial, 1, 0);
		        			item.setDurability((short) newDurability);
		        			item.addEnchantments(enchantments);
		        			player.setItemInHand(item);
		        			player.sendMessage(ChatColor.GREEN + "Your " + sMaterial + " " +  tool + " has been repaired.");
		        			return;
		        		}else if(!inventory.contains(material) && !inventory.contains(Material.BLAZE_POWDER)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough blaze powder or " +  sMaterial + ". (" + numMaterial + sMaterial + " required)");
		        			return;
		        		}else if(!inventory.contains(Material.BLAZE_POWDER)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough blaze powder.");
		        			return;
		        		}else if(!inventory.contains(material)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough " +  sMaterial + ". (" + numMaterial + " required)");
		        			return;
		        		}
		        		// Reached when blaze powder and some of the material are present, but
		        		// fewer than numMaterial.
		        		player.sendMessage(ChatColor.GOLD + "Armor found, did not repair.");
		        		return;
		        	}else{
		        		if (inventory.contains(material, numMaterial)){
		        			removeItem(inventory, material, Material.AIR, Material.AIR, numMaterial, 0, 0);
		        			item.setDurability((short) newDurability);
		        			player.setItemInHand(item);
		        			player.sendMessage(ChatColor.GREEN + "Your " + sMaterial + " " + tool +  " has been repaired.");
		        			return;
		        		}else{
		        			player.sendMessage(ChatColor.RED + "You do not have enough " + sMaterial + ". (" + numMaterial + " required)");
		        			return;
		        		}
		        	}
				}
				else{
		        	// Bows cost one stick and one string, plus one blaze powder when enchanted,
		        	// and are restored to full.
		        	if(enchantments.isEmpty()){
		        		if (inventory.contains(Material.STICK) && inventory.contains(Material.STRING)){
		        			removeItem(inventory, Material.STICK, Material.STRING, Material.AIR, 1, 1, 0);
		        			item.setDurability((short) 0);
		        			player.setItemInHand(item);
		        			player.sendMessage(ChatColor.GREEN + "Your bow has been repaired.");
		        			return;
		        		}else if(!inventory.contains(Material.STICK) && !inventory.contains(Material.STRING)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough string or sticks.");
		        			return;
		        		}else if(!inventory.contains(Material.STICK)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough sticks.");
		        			return;
		        		}else if(!inventory.contains(Material.STRING)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough string.");
		        			return;
		        		}
		        	}else{
		        		if (inventory.contains(Material.STICK) && inventory.contains(Material.STRING) && inventory.contains(Material.BLAZE_POWDER)){
		        			removeItem(inventory, Material.STICK, Material.STRING, Material.BLAZE_POWDER, 1, 1, 1);
		        			item.setDurability((short) 0);
		        			item.addEnchantments(enchantments);
		        			player.setItemInHand(item);
		        			player.sendMessage(ChatColor.GREEN + "Your bow has been repaired");
		        			return;
		        		}else if(!inventory.contains(Material.STICK) && !inventory.contains(Material.STRING) && !inventory.contains(Material.BLAZE_POWDER)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough string, sticks, or blaze powder.");
		        			return;
		        		}else if(!inventory.contains(Material.STICK) && !inventory.contains(Material.BLAZE_POWDER)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough sticks or blaze powder.");
		        			return;
		        		}else if(!inventory.contains(Material.STRING) && !inventory.contains(Material.BLAZE_POWDER)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough string or blaze powder.");
		        			return;
		        		}else if(!inventory.contains(Material.STICK)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough sticks.");
		        			return;
		        		}else if(!inventory.contains(Material.STRING)){
		        			player.sendMessage(ChatColor.RED + "You do not have enough string.");
		        			return;
		        		}
		        	}
				}
				// Reached only when none of the bow failure checks above matched.
				player.sendMessage(ChatColor.GOLD + "No item was found");
				return;
	        }
	   }
	   	   
    /**
     * Maps an item type to a lowercase material word. The words iron, gold and diamond are shared
     * by tools and armor. A bow maps to "bow", and any other type maps to "NO TOOL".
     */
    public String getToolMaterial(ItemStack tool){
    	Material type = tool.getType();
    	if(type == Material.WOOD_AXE || type == Material.WOOD_HOE || type == Material.WOOD_PICKAXE || type == Material.WOOD_SPADE || type == Material.WOOD_SWORD){
    		return "wood";
    	}
    	if(type == Material.STONE_AXE || type == Material.STONE_HOE || type == Material.STONE_PICKAXE || type == Material.STONE_SPADE || type == Material.STONE_SWORD){
    		return "stone";
    	}
    	if(type == Material.IRON_AXE || type == Material.IRON_HOE || type == Material.IRON_PICKAXE || type == Material.IRON_SPADE || type == Material.IRON_SWORD){
    		return "iron";
    	}
    	if(type == Material.GOLD_AXE || type == Material.GOLD_HOE || type == Material.GOLD_PICKAXE || type == Material.GOLD_SPADE || type == Material.GOLD_SWORD){
    		return "gold";
    	}
    	if(type == Material.DIAMOND_AXE || type == Material.DIAMOND_HOE || type == Material.DIAMOND_PICKAXE || type == Material.DIAMOND_SPADE || type == Material.DIAMOND_SWORD){
    		return "diamond";
    	}
    	if(type == Material.BOW){
    		return "bow";	
    	}
    	if(type == Material.LEATHER_BOOTS || type == Material.LEATHER_CHESTPLATE || type == Material.LEATHER_HELMET || type == Material.LEATHER_LEGGINGS){
    		return "leather";
    	}
    	if(type == Material.IRON_BOOTS || type == Material.IRON_CHESTPLATE || type == Material.IRON_HELMET || type == Material.IRON_LEGGINGS){
    		return "iron";
    	}
    	if(type == Material.GOLD_BOOTS || type == Material.GOLD_CHESTPLATE || type == Material.GOLD_HELMET || type == Material.GOLD_LEGGINGS){
    		return "gold";
    	}
    	if(type == Material.DIAMOND_BOOTS || type == Material.DIAMOND_CHESTPLATE || type == Material.DIAMOND_HELMET || type == Material.DIAMOND_LEGGINGS){
    		return "diamond";
    	}
    	return "NO TOOL";
    }
    
    /**
     * Turns a material word into the item consumed for repair, for example "stone" gives
     * COBBLESTONE. Unknown words, including "NO TOOL", give AIR.
     */
    public Material getMaterial(String material){
    	if (material.equals("wood")){	return Material.WOOD;}
		if (material.equals("stone")){	return Material.COBBLESTONE;}
		if (material.equals("iron")){	return Material.IRON_INGOT;}
		if (material.equals("gold")){	return Material.GOLD_INGOT;}
		if (material.equals("diamond")){return Material.DIAMOND;}
		if (material.equals("leather")){return Material.LEATHER;}
		// The bow branch in onPlayerInteract checks sticks and string directly and does not use
		// this value.
		if (material.equals("bow")){	return Material.SPONGE;}
		return Material.AIR;
    }
    
    /**
     * Maps an item type to its category word. helmet, chestplate, leggings and boots send
     * onPlayerInteract down the armor path, and "NO TOOL" stops it early.
     */
    public String getTool(ItemStack tool){
    	Material type = tool.getType();
    	if(type == Material.WOOD_PICKAXE || type == Material.STONE_PICKAXE || type == Material.IRON_PICKAXE || type == Material.GOLD_PICKAXE || type == Material.DIAMOND_PICKAXE){
    		return "pickaxe";
    	}
    	if(type == Material.WOOD_AXE || type == Material.STONE_AXE || type == Material.IRON_AXE || type == Material.GOLD_AXE || type == Material.DIAMOND_AXE){
    		return "axe";
    	}
    	if(type == Material.WOOD_SWORD || type == Material.STONE_SWORD || type == Material.IRON_SWORD || type == Material.GOLD_SWORD || type == Material.DIAMOND_SWORD){
    		return "sword";
    	}
    	if(type == Material.WOOD_SPADE || type == Material.STONE_SPADE || type == Material.IRON_SPADE || type == Material.GOLD_SPADE || type == Material.DIAMOND_SPADE){
    		return "spade";
    	}
    	if(type == Material.WOOD_HOE || type == Material.STONE_HOE || type == Material.IRON_HOE || type == Material.GOLD_HOE || type == Material.DIAMOND_HOE){
    		return "hoe";
    	}
    	if(type == Material.BOW){
    		return "bow";	
    	}
    	if(type == Material.LEATHER_BOOTS || type == Material.IRON_BOOTS || type == Material.GOLD_BOOTS || type == Material.DIAMOND_BOOTS){
    		return "boots";
    	}
    	if(type == Material.LEATHER_LEGGINGS || type == Material.IRON_LEGGINGS || type == Material.GOLD_LEGGINGS || type == Material.DIAMOND_LEGGINGS){
    		return "leggings";
    	}
    	if(type == Material.LEATHER_CHESTPLATE || type == Material.IRON_CHESTPLATE || type == Material.GOLD_CHESTPLATE || type == Material.DIAMOND_CHESTPLATE){
    		return "chestplate";
    	}
    	if(type == Material.LEATHER_HELMET || type == Material.IRON_HELMET || type == Material.GOLD_HELMET || type == Material.DIAMOND_HELMET){
    		return "helmet";
    	}
    	return "NO TOOL";
    }
    
    /**
     * Units of material taken per armor repair, for example 3 for leggings. Any other category
     * gets 1.
     */
    public int getNumMaterial(String item){
    	if (item.equalsIgnoreCase("boots")){	return 1;}
		if (item.equalsIgnoreCase("leggings")){	return 3;}
		if (item.equalsIgnoreCase("chestplate")){return 3;}
		if (item.equalsIgnoreCase("helmet")){	return 2;}
		return 1;
    }
    
    /**
     * Table of maximum durability by armor piece and material, for example a diamond helmet gives
     * 364, so a repair restores 182. Any pair not listed gives 0, and then the repair leaves
     * durability unchanged.
     */
    public double getMaxDurability(String tool, String material){
    	if(tool.equalsIgnoreCase("helmet")){
    		if(material.equalsIgnoreCase("leather")){
    			return 56;
    		}else if(material.equalsIgnoreCase("iron")){
    			return 166;
    		}else if(material.equalsIgnoreCase("gold")){
    			return 78;
    		}else if(material.equalsIgnoreCase("diamond")){
    			return 364;
    		}
    	}else if(tool.equalsIgnoreCase("chestplate")){
    		if(material.equalsIgnoreCase("leather")){
    			return 82;
    		}else if(material.equalsIgnoreCase("iron")){
    			return 242;
    		}else if(material.equalsIgnoreCase("gold")){
    			return 114;
    		}else if(material.equalsIgnoreCase("diamond")){
    			return 530;
    		}
    	}else if(tool.equalsIgnoreCase("leggings")){
    		if(material.equalsIgnoreCase("leather")){
    			return 76;
    		}else if(material.equalsIgnoreCase("iron")){
    			return 226;
    		}else if(material.equalsIgnoreCase("gold")){
    			return 106;
    		}else if(material.equalsIgnoreCase("diamond")){
    			return 496;
    		}
    	}else if(tool.equalsIgnoreCase("boots")){
    		if(material.equalsIgnoreCase("leather")){
    			return 66;
    		}else if(material.equalsIgnoreCase("iron")){
    			return 196;
    		}else if(material.equalsIgnoreCase("gold")){
    			return 92;
    		}else if(material.equalsIgnoreCase("diamond")){
    			return 430;
    		}
    	}
    	return 0;
    }
    
    /**
     * Takes up to three materials, each with its own count, from the inventory. It walks the
     * stacks in slot order and reduces them until each count reaches zero. setContents is called
     * only once all three counts are met; if the slots run out first, the loop ends without
     * calling it.
     */
    public void removeItem(PlayerInventory pInventory, Material material1, Material material2, Material material3, int numToFind1, int numToFind2, int numToFind3){
    	ItemStack[] inventory = pInventory.getContents();
    	
    	//Fail safes
    	if (material1.equals(material2))
		{
    		// Merges duplicate materials so one type is counted once, for example (STICK, STICK,
    		// 1, 1) becomes 2 of STICK and 0 of the second.
    		numToFind1 += numToFind2;
    		numToFind2 = 0;
		}
    	// Because of the else-if, material2 and material3 are merged only when material1 differs
    	// from material3.
    	if (material1.equals(material3))
		{
    		numToFind1 += numToFind3;
    		numToFind3 = 0;
		}
    	else if (material2.equals(material3))
		{
    		numToFind2 += numToFind3;
    		numToFind3 = 0;
		}
    	// Callers pass AIR for unused entries, and a zero count here means those entries are never
    	// searched.
    	if (material2.equals(Material.AIR))
		{
    		numToFind2 = 0;
		}
    	if (material3.equals(Material.AIR))
		{
    		numToFind3 = 0;
		}
    	
    	
    	// The else-if chain means each stack pays toward at most one of the three counts.
    	for (ItemStack item : inventory){
    		// Empty slots may be null
    		if (item == null){
    			continue;
    		}
    		if (numToFind1 != 0 && item.getType() == material1){
    			// The stack is used up, for example needing 3 from a stack of 2 leaves 1 still
    			// needed and empties the slot to AIR.
    			if (item.getAmount() <= numToFind1){
    				numToFind1 = numToFind1 - item.getAmount();
	    			item.setType(Material.AIR);
	    			item.setAmount(0);
    			}else{
    				// Partial take, for example needing 3 from a stack of 64 leaves 61 in the slot
    				// and clears the count.
    				item.setAmount(item.getAmount() - numToFind1);
    				numToFind1 = 0;
    			}
    		}else if(numToFind2 != 0 && item.getType() == material2){
    			if (item.getAmount() <= numToFind2){
    				numToFind2 = numToFind2 - item.getAmount();
	    			item.setType(Material.AIR);
	    			item.setAmount(0);
    			}else{
    				item.setAmount(item.getAmount() - numToFind2);
    				numToFind2 = 0;
    			}
    		}else if(numToFind3 != 0 && item.getType() == material3){
    			if (item.getAmount() <= numToFind3){
    				numToFind3 = numToFind3 - item.getAmount();
	    			item.setType(Material.AIR);
	    			item.setAmount(0);
    			}else{
    				item.setAmount(item.getAmount() - numToFind3);
    				numToFind3 = 0;
    			}
    		}
    		// Checked after every slot, so the walk stops as soon as the whole cost is met.
    		if (numToFind1 == 0 && numToFind2 == 0 && numToFind3 == 0){
    			pInventory.setContents(inventory);
    			return;
    		}
    	}
    }
    
    /**
     * Linear search using Location.equals, so the world and coordinates must match exactly.
     */
    public boolean CheckForAnvil(Location loc)
    {
    	for (Location location : anvils) 
    	{
    		if (location.equals(loc))
    	{
    			return true;
    	}
    	}
    	return false;
    }
    
    /**
     * Removes only the first matching entry, then saves the list at once so the file stays in
     * step.
     */
    public void RemoveAnvil(Location loc)
    {
    	for (int i = 0; i < anvils.size(); i++) 
    	{
    		if (anvils.get(i).equals(loc))
    	{
    			anvils.remove(i);
    			WriteAnvilLocations();
    			return;
    	}
    	}
    }
    
    /**
     * Loads the existing file first so its other properties are kept, then rewrites AnvilLocations
     * as "(x,y,z)" groups with no separators, for example "(10.0,64.0,-3.0)(5.0,70.0,2.0)". An
     * empty list writes an empty value. Exceptions are printed to stderr and not rethrown.
     */
    public void WriteAnvilLocations()
    {
    	//Read properties file.
    	try{
    		Properties props = new Properties();
    		FileInputStream fstream = new FileInputStream("plugins/Blacksmith/Blacksmith.properties");
    		props.load(fstream);
    		fstream.close();
    		
    		String locations = new String();
    		
    		for (Location loc : anvils){
    			locations = locations + "(";
    			locations = locations + loc.getX() + ",";
    			locations = locations + loc.getY() + ",";
    			locations = locations + loc.getZ();
    			locations = locations + ")";
    		}
    		
    		props.setProperty("AnvilLocations", locations);
    		FileOutputStream outputStream = new FileOutputStream("plugins/Blacksmith/Blacksmith.properties");
    		// The same location string is also written into the header comment of the file.
    		props.store(outputStream, "AnvilLocations: " + locations);
    		outputStream.close();
    	}
    	catch (Exception e){
    		System.err.println("Error: " + e.getMessage());
    	}
    }	
    
    /**
     * Rebuilds the anvils list from the AnvilLocations property. If the file cannot be opened, the
     * exception comes before the clear and the old list is kept. If the key is missing, the list
     * is cleared before splitting null throws.
     */
    public void SetAnvilsFromFile()
    {
    	//Read properties file.
    	try{
    		Properties props = new Properties();
    		FileInputStream fstream = new FileInputStream("plugins/Blacksmith/Blacksmith.properties");
    		props.load(fstream);
    		String line = props.getProperty("AnvilLocations");
    		
    		anvils.clear();
    		// Splitting on either parenthesis, "(1.0,2.0,3.0)(4.0,5.0,6.0)" gives "",
    		// "1.0,2.0,3.0", "" and "4.0,5.0,6.0". The empty pieces fail the length check below
    		// and are skipped.
    		for (String entry : line.split("[()]")){
    			String[] coordinates = entry.split(",");
    			if (coordinates.length != 3){
    				continue;
    			}
    			// Each location takes the world field, so CheckForAnvil can only match blocks in
    			// the world of the player who clicked.
    			Location location = new Location(world, 0, 0, 0);
    			location.setX(Double.parseDouble(coordinates[0]));
    			location.setY(Double.parseDouble(coordinates[1]));
    			location.setZ(Double.parseDouble(coordinates[2]));
    			anvils.add(location);
    		}
    		
    		fstream.close();
    	}
    	catch (Exception e){
    		System.err.println("Error: " + e.getMessage());
    	}
    }      
}
