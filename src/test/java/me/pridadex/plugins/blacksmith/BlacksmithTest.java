package me.pridadex.plugins.blacksmith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import server.Host;

// Runs in target/, where the server keeps plugins/Blacksmith/Blacksmith.properties.
// Each test starts with an anvil at (1,2,3).
public class BlacksmithTest {
	Host host;

	@Before
	public void enable() throws Exception {
		// Deleting the file makes onEnable write an empty AnvilLocations entry, so anvils from an
		// earlier test do not carry over.
		new File("plugins/Blacksmith/Blacksmith.properties").delete();
		host = new Host();
		hold(Material.BLAZE_ROD, 0);
		click(Material.IRON_BLOCK, 1, 2, 3);
		// Clearing the anvil-creation reply lets click return null when the plug-in says nothing.
		host.player.messages.clear();
	}

	/**
	 * Returns the very stack put in the hand, so tests can read the durability the plug-in leaves
	 * on it.
	 */
	ItemStack hold(Material material, int damage) {
		ItemStack item = new ItemStack(material, 1, (short) damage);
		host.player.setItemInHand(item);
		return item;
	}

	/**
	 * Each call fills a new slot without merging, so two calls of two ingots make two stacks.
	 */
	void give(Material material, int amount) {
		host.player.inventory.give(new ItemStack(material, amount, (short) 0));
	}

	/**
	 * The hand slot is counted too, since getContents includes slot 0.
	 */
	int count(Material material) {
		int amount = 0;
		for (ItemStack item : host.player.inventory.getContents()) {
			amount += item != null && item.getType() == material ? item.getAmount() : 0;
		}
		return amount;
	}

	/**
	 * Blocks made here are not stored in the Host's block map; their type is only what the event
	 * reports.
	 */
	Host.HostBlock block(Material type, double x, double y, double z) {
		return new Host.HostBlock(type, new Location(host.world, x, y, z));
	}

	// The last message the player was sent.
	String click(Material type, double x, double y, double z) {
		host.callEvent(new PlayerInteractEvent(host.player, host.player.inventory.getContents()[0], block(type, x, y, z)));
		List<String> messages = host.player.messages;
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	String anvils() throws Exception {
		Properties props = new Properties();
		FileInputStream fstream = new FileInputStream("plugins/Blacksmith/Blacksmith.properties");
		props.load(fstream);
		fstream.close();
		return props.getProperty("AnvilLocations");
	}

	@Test
	public void aToolIsRepairedForOneOfItsMaterial() {
		// Damage 100 with two ingots: the repair sets durability to 0 and one ingot is left, so a
		// tool costs one unit of its material.
		ItemStack pickaxe = hold(Material.IRON_PICKAXE, 100);
		give(Material.IRON_INGOT, 2);
		assertEquals("Your iron pickaxe has been repaired.", click(Material.IRON_BLOCK, 1, 2, 3));
		assertEquals(0, pickaxe.getDurability());
		assertEquals(1, count(Material.IRON_INGOT));

		ItemStack sword = hold(Material.STONE_SWORD, 10);
		// With no stone material in the inventory the repair is refused and the damage of 10
		// stays.
		assertEquals("You do not have enough stone.", click(Material.IRON_BLOCK, 1, 2, 3));
		assertEquals(10, sword.getDurability());
	}

	@Test
	public void anEnchantedToolAlsoTakesBlazePowderAndKeepsItsEnchantments() {
		Enchantment sharpness = new Enchantment("SHARPNESS");
		ItemStack sword = hold(Material.DIAMOND_SWORD, 30);
		sword.addEnchantments(Collections.singletonMap(sharpness, 2));
		give(Material.DIAMOND, 1);
		// The diamond alone is refused because the sword is enchanted; blaze powder is asked for
		// even though the diamond is there.
		assertEquals("You do not have enough blaze powder.", click(Material.IRON_BLOCK, 1, 2, 3));
		assertEquals(30, sword.getDurability());

		give(Material.BLAZE_POWDER, 1);
		assertEquals("Your diamond sword has been repaired.", click(Material.IRON_BLOCK, 1, 2, 3));
		assertEquals(0, sword.getDurability());
		assertEquals(0, count(Material.DIAMOND) + count(Material.BLAZE_POWDER));
		// Sharpness level 2 survives the repair.
		assertEquals(Integer.valueOf(2), sword.getEnchantments().get(sharpness));
	}

	// Two stacks of two ingots: removeItem takes the first whole and leaves one of the second.
	@Test
	public void armourLosesHalfItsMaxDamageForItsNumberOfMaterials() {
		// Two ingots give the refusal naming 3; with four, durability goes from 200 to 200 - 121 =
		// 79, half of the 242 the test takes as the chestplate's maximum, and three ingots are
		// used.
		ItemStack chestplate = hold(Material.IRON_CHESTPLATE, 200);
		give(Material.IRON_INGOT, 2);
		assertEquals("You do not have enough iron. (3 required)", click(Material.IRON_BLOCK, 1, 2, 3));
		assertEquals(200, chestplate.getDurability());

		give(Material.IRON_INGOT, 2);
		assertEquals("Your iron chestplate has been repaired.", click(Material.IRON_BLOCK, 1, 2, 3));
		assertEquals(200 - 242 / 2, chestplate.getDurability());
		assertEquals(1, count(Material.IRON_INGOT));
	}

	@Test
	public void aBowIsRepairedForAStickAndAStringAndBlazePowderWhenEnchanted() {
		ItemStack bow = hold(Material.BOW, 40);
		give(Material.STICK, 1);
		give(Material.STRING, 1);
		assertEquals("Your bow has been repaired.", click(Material.IRON_BLOCK, 1, 2, 3));
		assertEquals(0, bow.getDurability());
		assertEquals(0, count(Material.STICK) + count(Material.STRING));

		// A fresh enchanted bow replaces the first in the hand; only the use of stick, string and
		// blaze powder is checked.
		hold(Material.BOW, 40).addEnchantments(Collections.singletonMap(new Enchantment("POWER"), 1));
		give(Material.STICK, 1);
		give(Material.STRING, 1);
		give(Material.BLAZE_POWDER, 1);
		assertEquals("Your bow has been repaired", click(Material.IRON_BLOCK, 1, 2, 3));
		assertEquals(0, count(Material.STICK) + count(Material.STRING) + count(Material.BLAZE_POWDER));
	}

	@Test
	public void onlyADamagedToolOnAnAnvilIsRepaired() {
		ItemStack axe = hold(Material.IRON_AXE, 10);
		give(Material.IRON_INGOT, 1);
		// Nothing is said for cobblestone at the anvil's place or for iron one block off it, so a
		// repair needs both the anvil location and an iron block.
		assertEquals(null, click(Material.COBBLESTONE, 1, 2, 3));
		assertEquals(null, click(Material.IRON_BLOCK, 1, 2, 4));
		assertEquals(10, axe.getDurability());
		assertEquals(1, count(Material.IRON_INGOT));
		hold(Material.STICK, 0);
		// Past those two checks, a held stick is reported as not a tool and an undamaged gold axe
		// as not needing repair.
		assertEquals("This is not a tool.", click(Material.IRON_BLOCK, 1, 2, 3));
		hold(Material.GOLD_AXE, 0);
		assertEquals("This gold axe does not need repaired.", click(Material.IRON_BLOCK, 1, 2, 3));
	}

	@Test
	public void anvilsMadeWithABlazeRodAreSavedAndFoundAfterARestart() throws Exception {
		hold(Material.BLAZE_ROD, 0);
		// A blaze rod on an iron block that is not yet an anvil creates one; on the existing anvil
		// at (1,2,3) it is treated as an item to repair instead.
		assertEquals("Anvil created", click(Material.IRON_BLOCK, 10, 64, -5));
		assertEquals("This is not a tool.", click(Material.IRON_BLOCK, 1, 2, 3));
		// Anvils are saved as (x,y,z) groups with double coordinates, appended in creation order.
		assertEquals("(1.0,2.0,3.0)(10.0,64.0,-5.0)", anvils());

		// A new Host re-enables the plug-in over the kept file, so the anvil at (10,64,-5) still
		// repairs after the restart.
		host = new Host();
		hold(Material.WOOD_HOE, 5);
		give(Material.WOOD, 1);
		assertEquals("Your wood hoe has been repaired.", click(Material.IRON_BLOCK, 10, 64, -5));
		hold(Material.BLAZE_ROD, 0);
		click(Material.IRON_BLOCK, 7, 7, 7);
		// Reads the package-private listener field to ask CheckForAnvil directly.
		BlacksmithListener listener = ((Blacksmith) host.plugin).playerListener;
		assertTrue(listener.CheckForAnvil(new Location(host.world, 10, 64, -5)));
		assertTrue(listener.CheckForAnvil(new Location(host.world, 1, 2, 3)));
		assertFalse(listener.CheckForAnvil(new Location(host.world, 1, 2, 4)));
		// The anvil made after the restart is appended after the two loaded ones.
		assertEquals("(1.0,2.0,3.0)(10.0,64.0,-5.0)(7.0,7.0,7.0)", anvils());
	}

	@Test
	public void breakingAnAnvilRemovesOnlyIt() throws Exception {
		hold(Material.BLAZE_ROD, 0);
		click(Material.IRON_BLOCK, 10, 64, -5);

		host = new Host();
		// After a restart, breaking cobblestone where there is no anvil leaves the file unchanged,
		// and breaking the anvil at (10,64,-5) removes just its entry.
		host.callEvent(new BlockBreakEvent(block(Material.COBBLESTONE, 4, 4, 4)));
		assertEquals("(1.0,2.0,3.0)(10.0,64.0,-5.0)", anvils());
		host.callEvent(new BlockBreakEvent(block(Material.IRON_BLOCK, 10, 64, -5)));
		assertEquals("(1.0,2.0,3.0)", anvils());
	}
}
