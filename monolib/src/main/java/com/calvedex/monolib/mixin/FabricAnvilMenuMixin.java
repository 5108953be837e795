/*
 * Lets listeners override the result that createResult computes, and tells them when a result is
 * taken. After createResult returns, the two input stacks, the output, field_7774 and a summed
 * cost go to CREATE_RESULT, or to UPDATE if that returns null. A non-null triplet may replace the
 * cost, field_7776 and the output.
 */
package com.calvedex.monolib.mixin;

import com.calvedex.monolib.callback.AnvilEventsFabric;
import com.calvedex.monolib.core.event.FabricModAnvilEvents;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import oshi.util.tuples.Triplet;

@Mixin(value = class_1706.class, priority = 1002)
public abstract class FabricAnvilMenuMixin extends class_4861 {

    @Shadow private String field_7774;
    @Shadow private int field_7776;
    @Shadow @Final private class_3915 field_7770;

    /**
     * Injected at RETURN so the original result is already in output slot 0, where listeners can
     * read it or have it overwritten.
     */
    @Inject(method = "createResult()V", at = @At(value = "RETURN"))
    public void monolib$createResult(CallbackInfo callback) {

        class_1706 thisAnvilMenu = ((class_1706) (Object) this);

        class_1263 input = this.field_22480;

        class_1799 leftStack = input.method_5438(0);
        class_1799 rightStack = input.method_5438(1);
        class_1799 outputStack = this.field_22479.method_5438(0);

        // The right input counts only when it is not empty: a left value of 3 with an empty right
        // gives 3, and 3 with a right value of 2 gives 5.
        int baseCost = leftStack.method_7928() + (rightStack.method_7960() ? 0 : rightStack.method_7928());

        Triplet<Integer, Integer, class_1799> tripletFabric = FabricModAnvilEvents.CREATE_RESULT.invoker().createResult(thisAnvilMenu, leftStack, rightStack, outputStack, this.field_7774, baseCost, this.field_22482);

        // UPDATE is only a fallback and never runs when CREATE_RESULT returns a triplet.
        if (tripletFabric == null) {
            tripletFabric = AnvilEventsFabric.UPDATE.invoker().onUpdate(thisAnvilMenu, leftStack, rightStack, outputStack, this.field_7774, baseCost, this.field_22482);
        }

        if (tripletFabric == null) return;

        // negative values and a null stack leave the vanilla result untouched
        if (tripletFabric.getA() >= 0) this.field_7770.method_17404(tripletFabric.getA());
        // For a triplet of (-1, 4, null), only field_7776 becomes 4, and field_7770 and the output
        // keep their values.
        if (tripletFabric.getB() >= 0) this.field_7776 = tripletFabric.getB();
        if (tripletFabric.getC() != null) this.field_22479.method_5447(0, tripletFabric.getC());
    }

    /**
     * At HEAD, listeners see the input slots before any of the original onTake body runs.
     */
    @Inject(method = "onTake", at = @At(value = "HEAD"))
    private void monolib$onTakeHEAD(class_1657 player, class_1799 takenStack, CallbackInfo callback) {
        final class_1706 thisAnvilMenu = ((class_1706) (Object) this);
        FabricModAnvilEvents.ON_TAKE.invoker().onTake(thisAnvilMenu, player, takenStack, field_22480.method_5438(0), field_22480.method_5438(1));
    }

    public FabricAnvilMenuMixin(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId, playerInventory, context);
    }
}
