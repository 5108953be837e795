/*
 * Checks through IRegistryHelper that FabricRegistryHelper's spawn egg keeps its entity type and
 * both colours and that its tab builder builds something, and that
 * BlockMethods.compareBlockToItemStack gives false for a block against a stack of a new item and
 * for two nulls.
 */
package io.github.ixtevio.monolib.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.github.ixtevio.monolib.platform.services.IRegistryHelper;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2248;
import net.norrifen.monolib.methods.BlockMethods;

import org.junit.jupiter.api.Test;

class FabricRegistryHelperTest {

    /**
     * Typed as the interface, so the tests call only interface methods.
     */
    private final IRegistryHelper helper = new FabricRegistryHelper();

    @Test
    void spawnEggGetsTheTypeAndBothColoursAndTheBuilderBuildsATab() {
        class_1299<class_1308> type = new class_1299<>(class_1308::new, 0.9f, 1.4f);
        // The two colours differ, so an egg that swapped background and highlight would fail the
        // next checks.
        class_1826 egg = helper.createSpawnEgg(type, 0x123456, 0xABCDEF, new class_1792.class_1793());
        assertSame(type, egg.type);
        assertEquals(0x123456, egg.background);
        assertEquals(0xABCDEF, egg.highlight);
        assertNotNull(helper.tabBuilder().build());
    }

    @Test
    @SuppressWarnings("deprecation")
    void blockComparisonAlwaysAnswersFalse() {
        assertFalse(BlockMethods.compareBlockToItemStack(new class_2248(), new class_1799(new class_1792(new class_1792.class_1793()), 1)));
        // Both arguments null must still give false rather than throw.
        assertFalse(BlockMethods.compareBlockToItemStack(null, null));
    }
}
