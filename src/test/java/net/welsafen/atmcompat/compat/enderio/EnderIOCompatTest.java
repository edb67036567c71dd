/*
 * Runs on the all-mods game and data run of AllModsTest and checks the EnderIO module twice over.
 * In the registry it checks the capacitor items and their tab; in the data output it checks
 * conduits, grinding balls, recipes, models and names. Module files sit under allthemodium, the
 * first mod ALLTHEMODIUM_ENDERIO joins.
 */
package net.welsafen.atmcompat.compat.enderio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.enderio.enderio.init.EIOCreativeTabs;
import com.enderio.enderio.init.EIODataComponents;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.welsafen.allthemodium.core.registry.ATMCreativeTabs;
import net.welsafen.atmcompat.AllModsTest;
import net.welsafen.atmcompat.DataRun;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

class EnderIOCompatTest extends AllModsTest {
    @Test
    void itemsAreRegisteredWithCapacitorDataAndAddedToEnderIOTab() {
        // Capacitor base values rise by one per metal tier: 4, 5 and 6.
        assertEquals(4.0F, new ItemStack(EnderIOItems.ALLTHEMODIUM_CAPACITOR).get(EIODataComponents.CAPACITOR_DATA).base());
        assertEquals(5.0F, new ItemStack(EnderIOItems.VIBRANIUM_CAPACITOR).get(EIODataComponents.CAPACITOR_DATA).base());
        assertEquals(6.0F, new ItemStack(EnderIOItems.UNOBTAINIUM_CAPACITOR).get(EIODataComponents.CAPACITOR_DATA).base());
        // Only the unobtainium capacitor has the glint override set.
        assertNull(new ItemStack(EnderIOItems.VIBRANIUM_CAPACITOR).get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
        assertEquals(true, new ItemStack(EnderIOItems.UNOBTAINIUM_CAPACITOR).get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));

        var tab = EIOCreativeTabs.TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
        // The EnderIO tab lists exactly the module's items, in their registration order.
        assertEquals(EnderIOItems.ITEMS.getEntries().stream().map(item -> item.get()).toList(), tab);
        assertEquals(6, tab.size());
        // None of them shows up in the default Allthemodium tab as well.
        assertTrue(ATMCreativeTabs.DEFAULT.get().getDisplayItems().stream().noneMatch(stack -> tab.contains(stack.getItem())));
    }

    @Test
    void dataHasConduitsGrindingBallsRecipesModelsAndNames() {
        var energy = data.json("data/allthemodium/enderio/conduit/allthemodium_energy.json");
        // Each module file carries one mod-loaded condition for each joined mod, allthemodium
        // first.
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:enderio"), DataRun.conditions(energy));
        assertEquals(1_000_000, energy.get("transfer_rate").getAsInt());
        assertEquals(List.of("allthemodium_energy.json", "allthemodium_fluid.json", "allthemodium_item.json"),
                data.list("data/allthemodium/enderio/conduit"));
        // Nothing is written for conduits under EnderIO's own namespace.
        assertEquals(List.of(), data.list("data/enderio/enderio/conduit"));

        // The grinding ball data map belongs to EnderIO, so it sits under the enderio namespace
        // and holds one entry per ball, three in all.
        var balls = data.json("data/enderio/data_maps/item/grinding_ball.json").getAsJsonObject("values");
        assertEquals("{\"output_multiplier\":2.25,\"bonus_multiplier\":2.1,\"power_use\":0.5,\"durability\":7500}",
                balls.getAsJsonObject("allthemodium:unobtainium_grinding_ball").get("value").toString());
        assertEquals(3, balls.size());

        var conduit = data.json("data/allthemodium/recipe/enderio/allthemodium_item_conduit.json");
        // An item conduit recipe yields eight conduit bundles, with the allthemodium_item conduit
        // set as their component.
        assertEquals("{\"count\":8,\"id\":\"enderio:conduit_bundle\",\"components\":{\"enderio:conduit\":\"allthemodium:allthemodium_item\"}}",
                conduit.get("result").toString());
        // Key C names EnderIO's vibrant item conduit.
        assertEquals("enderio:vibrant_item", conduit.getAsJsonObject("key").getAsJsonObject("C").get("conduit").getAsString());
        assertEquals(24, data.json("data/allthemodium/recipe/enderio/vibranium_grinding_ball.json")
                .getAsJsonObject("result").get("count").getAsInt());
        // The vibranium capacitor is crafted from the allthemodium capacitor under key P, so the
        // capacitor tiers form a chain.
        assertEquals("allthemodium:allthemodium_capacitor", data.json("data/allthemodium/recipe/enderio/vibranium_capacitor.json")
                .getAsJsonObject("key").get("P").getAsString());
        // Nine SAG mill recipes are written.
        assertEquals(9, data.list("data/allthemodium/recipe/enderio/sag_milling").size());
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:enderio"),
                DataRun.conditions(data.json("data/allthemodium/recipe/enderio/sag_milling/raw_unobtainium.json")));

        // The item model definition points at the item's flat model under allthemodium.
        assertEquals("allthemodium:item/unobtainium_grinding_ball",
                data.json("assets/allthemodium/items/unobtainium_grinding_ball.json").getAsJsonObject("model").get("model").getAsString());
        assertTrue(data.exists("assets/allthemodium/models/item/vibranium_capacitor.json"));
        var lang = data.json("assets/allthemodium/lang/en_us.json");
        assertEquals("Modial Capacitor", lang.get("item.allthemodium.allthemodium_capacitor").getAsString());
        // Conduits get name keys of their own, prefixed with conduit rather than item.
        assertEquals("Allthemodium Fluid Conduit", lang.get("conduit.allthemodium.allthemodium_fluid").getAsString());
    }
}
