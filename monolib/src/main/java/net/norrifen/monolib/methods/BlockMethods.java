package net.norrifen.monolib.methods;

import net.minecraft.class_1799;
import net.minecraft.class_2248;

@Deprecated
public class BlockMethods {

    /**
     * Deprecated; no longer performs a comparison.
     * @param block The Block to compare against
     * @param itemStack The ItemStack to compare
     * @return Always false
     */
    @Deprecated
    public static boolean compareBlockToItemStack(class_2248 block, class_1799 itemStack) {
        // Both arguments are ignored, so null inputs never throw and no match is reported.
        return false;
    }

}
